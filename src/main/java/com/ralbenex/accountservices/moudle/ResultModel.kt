package com.ralbenex.accountservices.moudle

/** A call's outcome as the account flows hand it on: the server's code as text, its message, success. */
class ResultModel(val code: String, val message: String?, val ifSuccess: Boolean) {
    companion object {
        /** From a server answer; null (the call failed) gives a failure. */
        fun from(model: BaseModel<*>?): ResultModel =
            if (model == null) fail() else ResultModel(model.code.toString(), model.msg, model.code == 0)

        fun success() = ResultModel("0", null, true)
        fun fail() = ResultModel("-1", null, false)
        fun empty() = ResultModel("", null, false)
    }
}
