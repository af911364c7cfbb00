package com.ralbenex.umeng.analytics

/**
 * Deferred submit-payment event; all five lateinit fields must be set before invoke.
 */
internal class UMAndDouYinADTrackBuriedPointSubmitPayment2() : () -> Unit {
    lateinit var tracker: UMAndDouYinADTrackBuriedPoint
    lateinit var userId: String
    lateinit var orderId: String
    lateinit var amount: String
    lateinit var payAmountValue: String

    override fun invoke() {
        // A blank userId is replaced by a fixed placeholder.
        tracker.checkSourceKey(if (userId.isBlank()) "无" else userId)
        tracker.setEventId("__submit_payment")
        tracker.putParam("userid", tracker.checkOrderKey())
            .putParam("orderid", orderId)
            .putParam("item", payAmountValue)
            .putParam("amount", amount)
            .submit()

        // These three calls run only after the event has been submitted.
        tracker.checkClickKey(orderId)
        tracker.checkProductKey(payAmountValue)
        tracker.checkPayKey(amount)
    }
}
