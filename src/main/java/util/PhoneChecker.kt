package util

/** A mainland mobile number: 11 digits, starting 13 to 19. */
object PhoneChecker {
    private val PHONE = Regex("1[3-9]\\d{9}")

    fun isValidPhone(phone: String?): Boolean = phone != null && PHONE.matches(phone)
}
