/*
 * Sends __finish_payment with the user id, order id, item and amount previously saved on the
 * tracker. tracker must be assigned before invoke.
 */
package com.ralbenex.umeng.analytics

internal class UMAndDouYinADTrackBuriedPointFinishPayment() : () -> Unit {
    lateinit var tracker: UMAndDouYinADTrackBuriedPoint
    override fun invoke() {
        tracker.setEventId("__finish_payment")
        tracker.putParam("userid", tracker.savedUserId())
            .putParam("orderid", tracker.savedOrderId())
            .putParam("item", tracker.savedItem())
            .putParam("amount", tracker.savedAmount())
            .submit()
    }
}
