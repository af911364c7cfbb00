package com.ralbenex.accountservices.logic

/** After a payment: the server knows which orders are paid, so the user's membership is asked again. */
object OrderChecker {
    suspend fun check() = AccountSync.sync()
}
