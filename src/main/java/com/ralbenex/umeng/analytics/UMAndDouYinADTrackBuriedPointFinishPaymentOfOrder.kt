/*
 * Sends __finish_payment for explicitly given order values. The user id is saved first, with a
 * blank id replaced by "无", and then read back, so the event carries the saved value. tracker and
 * all four strings must be set before invoke.
 */
package com.ralbenex.umeng.analytics

internal class UMAndDouYinADTrackBuriedPointFinishPaymentOfOrder() : () -> Unit {
    lateinit var tracker: UMAndDouYinADTrackBuriedPoint
    lateinit var userId: String
    lateinit var orderId: String
    lateinit var item: String
    lateinit var amount: String
    override fun invoke() {
        tracker.saveUserId(if (userId.isBlank()) "无" else userId)
        tracker.setEventId("__finish_payment")
        tracker.putParam("userid", tracker.savedUserId())
            .putParam("orderid", orderId)
            .putParam("item", item)
            .putParam("amount", amount)
            .submit()
    }
}
