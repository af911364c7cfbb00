/*
 * Runs an Alipay payment for a PurchaseReq and reports the outcome to a PurchaseCallback as a
 * PurchaseResult. pay reads the request's OrderData and picks a path by signType. sign-to-pay
 * opens the Alipay app with the sign info, while pay-to-sign and a null signType both call the
 * SDK's PayTask with the sign or pay string. payWithInfo runs the blocking SDK call on the IO
 * dispatcher in the activity's lifecycleScope, then switches to Main to map the returned status to
 * a result.
 */
package pay.alipay

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.alipay.sdk.app.PayTask
import com.ralbenex.accountservices.moudle.v2.OrderData
import com.ralbenex.accountservices.proxy.req.PurchaseReq
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import purchase.PaymentProxy
import purchase.PurchaseCallback
import purchase.PurchaseResult
import purchase.PurchaseResultData
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

class AlipayPaymentHandler : PaymentProxy {

    override fun pay(
        activity: ComponentActivity,
        purchaseReq: PurchaseReq,
        callback: PurchaseCallback
    ) {
        // With no v2 order data there is nothing to pay, so the callback gets PayFailed2007Result
        // and pay returns.
        val orderData = purchaseReq.orderDataV2 ?: run {
            callback.onPurchaseResult(PurchaseResult.PayFailed2007Result())
            return
        }
        log.Logger.e("sssssssss", orderData.toString())
        when (orderData.signType) {
            "sign-to-pay" -> {
                val signInfo = orderData.signInfo
                if (signInfo != null) {
                    launchSignInfo(activity, purchaseReq, signInfo, callback)
                } else {
                    callback.onPurchaseResult(PurchaseResult.PayFailed2010Result())
                }
            }
            "pay-to-sign" -> {
                val signInfo = orderData.signInfo
                if (signInfo != null) {
                    // Takes the same SDK path as a plain payment, but sends the sign info string
                    // in place of payInfo.
                    payWithInfo(activity, purchaseReq, orderData, signInfo, callback)
                } else {
                    callback.onPurchaseResult(PurchaseResult.PayFailed2010Result())
                }
            }

            null -> {
                val payInfo = orderData.payInfo
                if (payInfo != null) {
                    payWithInfo(activity, purchaseReq, orderData, payInfo, callback)
                } else {
                    callback.onPurchaseResult(PurchaseResult.PayFailed2010Result())
                }
            }
        }
    }

    override fun getPayType(): Int = 1

    fun payWithInfo(
        activity: ComponentActivity,
        purchaseReq: PurchaseReq,
        orderData: OrderData,
        payInfo: String,
        callback: PurchaseCallback
    ) {
        // The job is tied to the activity's lifecycle, so it and its callback are cancelled if the
        // activity is destroyed first.
        activity.lifecycleScope.launch(Dispatchers.IO) {
            val alipay = PayTask(activity)
            // payV2 blocks until the Alipay flow ends, which is why it runs off the main thread;
            // it returns a map that is read below by its resultStatus key.
            val result = alipay.payV2(payInfo, true)

            withContext(Dispatchers.Main) {
                // Other statuses (6002 network error, 6004 unknown) end as a failure.
                when (result["resultStatus"].toString()) {
                    "9000" -> {
                        // Only status 9000 attaches the request to the order data and passes both
                        // on in a PurchaseResultData; every other status yields a result with no
                        // data.
                        orderData.purchaseReq = purchaseReq
                        callback.onPurchaseResult(
                            PurchaseResult.PayFailed1000Result(
                                PurchaseResultData(
                                    purchaseReq = purchaseReq,
                                    orderData = orderData
                                )
                            )
                        )
                    }

                    "4001" -> {
                        callback.onPurchaseResult(PurchaseResult.PayFailed2004Result())
                    }

                    "4000" -> {
                        callback.onPurchaseResult(PurchaseResult.ErrorMessageResult())
                    }

                    "5000" -> {
                        callback.onPurchaseResult(PurchaseResult.PayFailed1002Result())
                    }

                    "6001" -> {
                        callback.onPurchaseResult(PurchaseResult.PayFailed1001Result())
                    }

                    "8000" -> {
                        callback.onPurchaseResult(PurchaseResult.PayFailed2005Result())
                    }

                    else -> callback.onPurchaseResult(PurchaseResult.ErrorMessageResult())
                }
            }
        }
    }

    fun launchSignInfo(
        activity: ComponentActivity,
        purchaseReq: PurchaseReq,
        signInfo: String,
        callback: PurchaseCallback
    ) {
        // Passed as the appId query parameter of the Alipay URI.
        val items = 60000157

        try {
            // The sign info is URL-encoded as UTF-8 so that it survives as a single query
            // parameter value.
            val alipayqr =
                "alipays://platformapi/startapp?appId=$items&appClearTop=false&startMultApp=YES&sign_params=" + URLEncoder.encode(
                    signInfo, "utf-8"
                )
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(alipayqr)))

            // Reported right after the activity starts, without waiting for the signing outcome in
            // the Alipay app.
            callback.onPurchaseResult(PurchaseResult.PayFailed3005Result())
        } catch (e: UnsupportedEncodingException) {
            callback.onPurchaseResult(PurchaseResult.ErrorMessageResult())
            e.printStackTrace()
        } catch (ex: ActivityNotFoundException) {
            ex.printStackTrace()
            callback.onPurchaseResult(PurchaseResult.PayFailed2004Result())
        } catch (ex: Exception) {
            ex.printStackTrace()
            callback.onPurchaseResult(PurchaseResult.ErrorMessageResult())
        }
    }
}
