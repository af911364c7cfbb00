package purchase

import com.ralbenex.accountservices.moudle.v2.OrderData

/** What a purchase reports to its caller: the order, an order error, the purchase's result. */
interface PurchaseCallback {
    fun onPlaceOrderSuccess(orderData: OrderData)

    fun onPlaceOrderError(code: Int, errorMsg: String)

    fun onPurchaseResult(purchaseResult: PurchaseResult)

    /**
     * Asked when the order cannot be placed as things stand (-3: no user signed in). The purchase
     * goes on only when the answer is true (e.g. PaymentHelper.startLogin's, once signed in).
     */
    suspend fun onPlaceOrderErrorSuspend(code: Int, msg: String?): Any? = false
}
