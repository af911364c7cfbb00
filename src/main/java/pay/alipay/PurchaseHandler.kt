/*
 * Creates an order on the server and hands the request to a payment dispatcher, wrapping the
 * caller's callback so that loading dialogs and toasts stay in step with each outcome. purchase
 * runs in the activity's lifecycle coroutine. It checks the user token, then a
 * purchase-restriction flag, then resolves a pay type, then creates the order through OrderService
 * and passes a proxy callback to PaymentDispatcher. When payment reports code 1000, the proxy
 * waits two seconds and queries the order before reporting to the original callback. The request
 * object carries shared state: orderDataV2 written after order creation is read back inside the
 * proxy.
 */
package pay.alipay

import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import app.login.ProductRepository
import com.ralbenex.accountservices.moudle.v2.OrderData
import com.ralbenex.accountservices.proxy.req.PurchaseReq
import com.blankj.utilcode.util.AppUtils
import device.DeviceInfo
import errors.OrderException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import log.Logger
import order.OrderService
import purchase.PaymentDispatcher
import purchase.PurchaseCallback
import purchase.PurchaseHelper
import purchase.PurchaseResult
import purchase.PurchaseResult.PayFailed1000Result
import purchase.PurchaseResult.PayFailed1008Result
import purchase.PurchaseResult.PayFailed2005Result
import purchase.PurchaseResult.PayFailed2008Result
import purchase.PurchaseResult.PayFailed2009Result
import purchase.PurchaseResult.PayFailed2011Result
import purchase.PurchaseResult.PayFailedMinus3Result
import purchase.PurchaseResult.PayFailedMinus4Result

class PurchaseHandler : ProductRepository {

    override val type: Int = 2


    /**
     * Returns at once. Every result reaches callback asynchronously from a coroutine in
     * activity.lifecycleScope, so the work is cancelled if the activity's lifecycle is destroyed.
     */
    override fun purchase(
        activity: ComponentActivity,
        purchaseReq: PurchaseReq,
        callback: PurchaseCallback
    ) {

        Logger.d("purchase  ${purchaseReq.productId}   ${purchaseReq.priceType}")

        activity.lifecycleScope.launch {

            PurchaseHelper.showLoadDialog(this@PurchaseHandler, activity, purchaseReq)

            var orderNo = DeviceInfo.getUserToken()

            // A null or empty token does not end the flow by itself. The caller is told -3 and
            // then asked, through the suspending callback, whether to go on.
            if (orderNo.isNullOrEmpty()) {

              callback.onPlaceOrderError(-3, PayFailedMinus3Result().msg)
                PurchaseHelper.showToast(
                    this@PurchaseHandler,
                    activity,
                    purchaseReq,
                    PayFailedMinus3Result().msg
                )

                val queryPayResult =
                   callback.onPlaceOrderErrorSuspend(
                        -3,
                        PayFailedMinus3Result().msg
                    )

                // Only an explicit true lets the purchase continue. False or null hides the
                // dialog, reports -4 and stops.
                if (queryPayResult != true) {

                    PurchaseHelper.hideLoadDialog(this@PurchaseHandler, activity, purchaseReq)

                  callback.onPlaceOrderError(
                        -4,
                        PayFailedMinus4Result().msg
                    )

                    return@launch
                }
            }

            val payStateFlag = DeviceInfo.isPurchaseRestricted()

            // Comparing with true covers a nullable flag. Only true blocks the purchase with 1008,
            // and null or false proceed.
            if (payStateFlag == true) {

                PurchaseHelper.showToast(
                    this@PurchaseHandler,
                    activity,
                    purchaseReq,
                    PayFailed1008Result().msg
                )

              callback.onPlaceOrderError(1008, PayFailed1008Result().msg)

                PurchaseHelper.hideLoadDialog(this@PurchaseHandler, activity, purchaseReq)

                return@launch
            }

            val appName = AppUtils.getAppName()

            var payTypeTemp: Int? = null

            // A payType of 0 is treated the same as null, so both fall through to the pay-method
            // mapping. For example, a payType of 3 is used as is.
            if (purchaseReq.payType != null) {

                if (purchaseReq.payType!! != 0) {

                    payTypeTemp = purchaseReq.payType!!
                }
            }

            // Without an explicit pay type, derive it from the pay method
            if (payTypeTemp == null) {

                // Methods 1 and 2 keep their value, while 4 and 5 swap to types 5 and 4. Any other
                // method leaves payTypeTemp null, and the null is passed to createOrder unchanged.
                payTypeTemp = when (purchaseReq.payMethod) {

                    1 -> 1

                    2 -> 2

                    4 -> 5

                    5 -> 4

                    else -> null

                }

            }


            // Each error path through this proxy shows a toast and hides the dialog before
            // forwarding. Order success is only forwarded, so the dialog stays up while payment
            // runs.
            val proxy = object : PurchaseCallback {

                override fun onPlaceOrderSuccess(orderData: OrderData) {

                  callback.onPlaceOrderSuccess(orderData)

                }

                override fun onPlaceOrderError(code: Int, errorMsg: String) {

                    PurchaseHelper.showToast(this@PurchaseHandler, activity, purchaseReq, errorMsg)

                    PurchaseHelper.hideLoadDialog(this@PurchaseHandler, activity, purchaseReq)

                  callback.onPlaceOrderError(code, errorMsg)

                }

                override fun onPurchaseResult(purchaseResult: PurchaseResult) {

                    // Code 1000 starts confirmation. This needs orderDataV2 to have been set
                    // before pay was called; otherwise the caller gets 2008.
                    if (purchaseResult.code == 1000) {

                        val orderData = purchaseReq.orderDataV2
                        if (orderData == null) {
                            PurchaseHelper.hideLoadDialog(this@PurchaseHandler, activity, purchaseReq)
                          callback.onPurchaseResult(PayFailed2008Result())
                            return
                        }

                        val purchaseOrderNo =
                            orderData.orderNo ?: run {
                                PurchaseHelper.hideLoadDialog(this@PurchaseHandler, activity, purchaseReq)
                              callback.onPurchaseResult(
                                    PayFailed2008Result()
                                )

                                return
                            }

                        // The loading dialog is shown again with the 2005 message while the server
                        // confirms the order.
                        PurchaseHelper.showLoadDialog(
                            this@PurchaseHandler,
                            activity,
                            purchaseReq,
                            msg = PayFailed2005Result().msg
                        )

                        // outTradeNo is only checked for presence. The later query uses
                        // purchaseOrderNo.
                        val outTradeNo = orderData.outTradeNo
                        if (outTradeNo == null) {
                            PurchaseHelper.hideLoadDialog(this@PurchaseHandler, activity, purchaseReq)
                          callback.onPurchaseResult(PayFailed2009Result())
                            return
                        }

                        // Confirm the order with the server after a short wait
                        activity.lifecycleScope.launch {

                            // Waits 2000 ms before querying. This coroutine is separate from the
                            // outer one and is also bound to the activity's lifecycle.
                            delay(2000)

                            val orderResult = OrderService.queryOrder(purchaseOrderNo)

                            // Callbacks and dialog changes run on the main dispatcher. The dialog
                            // is hidden after all three outcomes below.
                            withContext(Dispatchers.Main) {

                                // A successful call with a null body still counts as failure 2011.
                                // Only a non-null body forwards the original purchaseResult and
                                // shows the 1000 toast.
                                if (orderResult.isSuccess) {

                                    val orderQueryResponse = orderResult.getOrNull()

                                    if (orderQueryResponse == null) {

                                      callback.onPurchaseResult(
                                            PayFailed2011Result()
                                        )

                                    } else {

                                      callback.onPurchaseResult(purchaseResult)

                                        PurchaseHelper.showToast(
                                            this@PurchaseHandler,
                                            activity,
                                            purchaseReq,
                                            PayFailed1000Result().msg
                                        )

                                    }

                                } else {

                                  callback.onPurchaseResult(PayFailed2011Result())

                                }

                                PurchaseHelper.hideLoadDialog(
                                    this@PurchaseHandler,
                                    activity,
                                    purchaseReq
                                )

                            }

                        }

                    } else {

                        // Any code other than 1000 is shown as a toast with its own message, then
                        // forwarded unchanged.
                        PurchaseHelper.showToast(
                            this@PurchaseHandler,
                            activity,
                            purchaseReq,
                            purchaseResult.msg
                        )

                        PurchaseHelper.hideLoadDialog(this@PurchaseHandler, activity, purchaseReq)

                      callback.onPurchaseResult(purchaseResult)

                    }

                }

            }

            // Suspends until the server answers. payTypeTemp may be null here.
            val orderResult = OrderService.createOrder(purchaseReq.productId, payTypeTemp)

            if (orderResult.isSuccess) {

                val orderData = orderResult.getOrNull()?.data

                if (orderData != null) {

                    // Stored on the request before pay so that the proxy's code-1000 branch can
                    // read the order number and outTradeNo.
                    purchaseReq.orderDataV2 = orderData

                    proxy.onPlaceOrderSuccess(orderData)

                    PaymentDispatcher.getInstance().pay(activity, purchaseReq, proxy)

                } else {

                    // A successful response without data is reported as -1 through the proxy,
                    // which also clears the dialog.
                    proxy.onPlaceOrderError(-1, "orderResult.getOrNull() is null")

                }


            } else {

                val exception = orderResult.exceptionOrNull()

                // An OrderException keeps its own code and message. Any other failure is reported
                // as -1.
                if (exception is OrderException) {

                    proxy.onPlaceOrderError(exception.code, exception.message ?: "orderResult is failure")

                } else {
                    proxy.onPlaceOrderError(-1, "orderResult is failure")
                }

            }

        }

    }

}
