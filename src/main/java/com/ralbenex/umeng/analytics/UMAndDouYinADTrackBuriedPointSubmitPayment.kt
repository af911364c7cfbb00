/*
 * Sends __submit_payment with the given order id, item and amount, plus the saved user id (blank
 * becomes "无"). Afterwards it stores the order values on the tracker.
 */
package com.ralbenex.umeng.analytics

internal class UMAndDouYinADTrackBuriedPointSubmitPayment() : () -> Unit {
    lateinit var tracker: UMAndDouYinADTrackBuriedPoint
    lateinit var userId: String
    lateinit var orderId: String
    lateinit var amount: String
    lateinit var item: String

    override fun invoke() {
        tracker.saveUserId(if (userId.isBlank()) "无" else userId)
        tracker.setEventId("__submit_payment")
        tracker.putParam("userid", tracker.savedUserId())
            .putParam("orderid", orderId)
            .putParam("item", item)
            .putParam("amount", amount)
            .submit()

        // These stored values are what UMAndDouYinADTrackBuriedPointFinishPayment reads back for
        // its __finish_payment event.
        tracker.saveOrderId(orderId)
        tracker.saveItem(item)
        tracker.saveAmount(amount)
    }
}
