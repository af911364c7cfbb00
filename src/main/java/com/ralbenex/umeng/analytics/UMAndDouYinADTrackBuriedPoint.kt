package com.ralbenex.umeng.analytics

import com.ralbenex.analytics.buriedpoint.BuriedPoint
import tracking.BuriedPointFactory

/**
 * The DouYin ad-tracking events, sent as Umeng events: "__login" with the user id,
 * "__submit_payment" when an order is placed and "__finish_payment" when it is paid, each with
 * the user id, order id, item and amount. The last order is kept for the finish event.
 */
class UMAndDouYinADTrackBuriedPoint {
    private var point: BuriedPoint = BuriedPoint("")
    private var userId = ""
    private var orderId = ""
    private var item = ""
    private var amount = ""

    fun setEventId(eventId: String) {
        point = BuriedPointFactory.create(eventId, null)
    }

    fun putParam(key: String, value: String): BuriedPoint = point.putParam(key, value)

    // The last order's values, set and read by the events.
    fun saveUserId(userId: String) { this.userId = userId }
    fun savedUserId() = userId
    fun saveOrderId(orderId: String) { this.orderId = orderId }
    fun savedOrderId() = orderId
    fun saveItem(item: String) { this.item = item }
    fun savedItem() = item
    fun saveAmount(amount: String) { this.amount = amount }
    fun savedAmount() = amount

    @Synchronized
    fun login(userId: String) = UMAndDouYinADTrackBuriedPointLogin().also {
        it.tracker = this
        it.userId = userId
    }()

    @Synchronized
    fun reportOrder(userId: String, orderId: String, item: String, amount: String) =
        UMAndDouYinADTrackBuriedPointSubmitPayment().also {
            it.tracker = this
            it.userId = userId
            it.orderId = orderId
            it.item = item
            it.amount = amount
        }()

    @Synchronized
    fun onPaySuccess() = UMAndDouYinADTrackBuriedPointFinishPayment().also { it.tracker = this }()
}
