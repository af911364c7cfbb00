package errors

/** The order server refused a request: its code and message. */
class OrderException(val code: Int, message: String?) : Exception(message)
