/*
 * Open holder for the optional request, pay order and order data attached to some purchase
 * results; every field defaults to null.
 */
package purchase

import com.ralbenex.accountservices.moudle.PayOrderData
import com.ralbenex.accountservices.moudle.v2.OrderData
import com.ralbenex.accountservices.proxy.req.PurchaseReq

open class PurchaseResultData (
    val purchaseReq: PurchaseReq? = null,
    val payOrderData: PayOrderData? = null,
    val orderData: OrderData? = null
)
