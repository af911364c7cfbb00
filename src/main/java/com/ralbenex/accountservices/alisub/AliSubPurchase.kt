/*
 * Runs the subscription purchase for one product: checks login and purchase restriction, creates
 * an order, hands payment to PaymentDispatcher, then polls the pay status and reports every
 * outcome through the caller's PurchaseCallback. `purchase` wraps the caller's callback so that
 * payment results decide what happens next. A result code of 1000 polls the status at once. A code
 * of 3005 polls each time the activity resumes. `checkPayStatus` queries the server at most twice
 * per call, one second apart. It then removes the resume observer once a final answer is reported.
 */
package com.ralbenex.accountservices.alisub

import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.ralbenex.accountservices.moudle.v2.OrderData
import com.ralbenex.accountservices.proxy.req.PurchaseReq
import device.DeviceInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import order.OrderService
import purchase.PaymentDispatcher
import purchase.PurchaseCallback
import purchase.PurchaseHelper
import purchase.PurchaseResult
import app.login.ProductRepository

class AliSubPurchase : ProductRepository {

    /**
     * Fixed identifier that this repository reports as its ProductRepository type.
     */
    override val type: Int get() {
        return 32
    }

    /**
     * v2版本，发起购买
     */
    override fun purchase(
        activity: ComponentActivity,
        purchaseReq: PurchaseReq,
        callback: PurchaseCallback,
    ) {
        // All steps run in the activity's lifecycleScope, so they are cancelled when the activity
        // is destroyed.
        activity.lifecycleScope.launch {
            PurchaseHelper.showLoadDialog(this@AliSubPurchase, activity, purchaseReq)
            // A missing or empty token reports -3 first, then lets the caller decide through the
            // suspending variant whether to go on. The token is not checked again after the caller
            // chooses to go on.
            if (DeviceInfo.getUserToken().isNullOrEmpty()) {
                val minus3Msg = PurchaseResult.PayFailedMinus3Result().msg
                callback.onPlaceOrderError(-3, minus3Msg)
                PurchaseHelper.showToast(
                    this@AliSubPurchase,
                    activity,
                    purchaseReq,
                    minus3Msg
                )
                // A null answer counts as no retry, because only an explicit true continues.
                val retry = callback.onPlaceOrderErrorSuspend(-3, minus3Msg) == true
                if (!retry) {
                    PurchaseHelper.hideLoadDialog(this@AliSubPurchase, activity, purchaseReq)
                    callback.onPlaceOrderError(
                        -4,
                        PurchaseResult.PayFailedMinus4Result().msg
                    )
                    return@launch
                }
            }
            // The restriction flag is nullable, and only true stops the purchase; null or false
            // lets it proceed.
            if (DeviceInfo.isPurchaseRestricted() == true) {
                PurchaseHelper.showToast(
                    this@AliSubPurchase,
                    activity,
                    purchaseReq,
                    PurchaseResult.PayFailed1008Result().msg
                )
                callback.onPlaceOrderError(
                    1008,
                    PurchaseResult.PayFailed1008Result().msg
                )
                PurchaseHelper.hideLoadDialog(this@AliSubPurchase, activity, purchaseReq)
                return@launch
            }
            // Wraps the caller's callback so that payment errors and results also update the toast
            // and the loading dialog before being forwarded.
            val purchaseCallback = object : PurchaseCallback {
                override fun onPlaceOrderSuccess(orderData: OrderData) {
                    callback.onPlaceOrderSuccess(orderData)
                }

                override fun onPlaceOrderError(code: Int, errorMsg: String) {
                    PurchaseHelper.showToast(this@AliSubPurchase, activity, purchaseReq, errorMsg)
                    PurchaseHelper.hideLoadDialog(this@AliSubPurchase, activity, purchaseReq)
                    callback.onPlaceOrderError(code, errorMsg)
                }

                override fun onPurchaseResult(purchaseResult: PurchaseResult) {
                    // For 3005 the status is not polled now but on each resume of the activity,
                    // that is, when the user comes back from the payment app.
                    if (purchaseResult.code == 3005) {
                        // Declared before checkBlock so the block can capture it. It is assigned
                        // before any job is launched, so the block sees a non-null observer.
                        var lifecycleObserver: DefaultLifecycleObserver? = null

                        val checkBlock: suspend CoroutineScope.() -> Unit = {
                            try {
                                callback.onPurchaseResult(PurchaseResult.PayFailed2005Result())
                                delay(500L)
                                // The 500 ms delay gives onPause time to cancel the job.
                                // ensureActive stops the work if that cancellation lands. The
                                // catch below also receives the CancellationException and only
                                // prints it.
                                ensureActive()

                                // Polling happens only while a user token is present. Polling
                                // through the observer lets checkPayStatus remove it when done.
                                if (DeviceInfo.getUserToken() != null) {
                                    lifecycleObserver?.let {
                                        checkPayStatus(
                                            true,
                                            purchaseReq,
                                            activity,
                                            callback,
                                            it
                                        )
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        // Checks the pay status whenever the activity resumes; a pause right after resuming cancels the check
                        lifecycleObserver = object : DefaultLifecycleObserver {
                            var start: Long = 0
                            var job: Job? = null

                            override fun onPause(owner: LifecycleOwner) {
                                super.onPause(owner)
                                // Example: resume at 0 ms and pause at 300 ms cancels the check. A
                                // pause at 700 ms leaves it running, since the delay is already
                                // over.
                                if (System.currentTimeMillis() - start < 500L) {
                                    job?.cancel()
                                    job = null
                                }
                            }

                            override fun onResume(owner: LifecycleOwner) {
                                super.onResume(owner)
                                start = System.currentTimeMillis()

                                // Cancels any earlier check so that repeated resumes never run two
                                // polls at once.
                                job?.cancel()
                                job = activity.lifecycleScope.launch(Dispatchers.Main, block = checkBlock)
                            }
                        }

                        PurchaseHelper.showLoadDialog(
                            this@AliSubPurchase,
                            activity,
                            purchaseReq,
                            msg = PurchaseResult.PayFailed2005Result().msg
                        )
                        // Lifecycle brings a newly added observer up to the current state, so an
                        // already resumed activity gets onResume and starts a check right away.
                        activity.lifecycle.addObserver(lifecycleObserver)
                        return@onPurchaseResult
                    }

                    if (purchaseResult.code == 1000) {
                        // Show a loading dialog and check the payment status.
                        PurchaseHelper.showLoadDialog(
                            this@AliSubPurchase,
                            activity,
                            purchaseReq,
                            msg = PurchaseResult.PayFailed2005Result().msg
                        )
                        // Runs without an observer, so nothing has to be removed after this check.
                        activity.lifecycleScope.launch() {
                            checkPayStatus(
                                true,
                                purchaseReq,
                                activity,
                                callback
                            )
                        }
                        return@onPurchaseResult
                    } else {
                        PurchaseHelper.showToast(
                            this@AliSubPurchase,
                            activity,
                            purchaseReq,
                            purchaseResult.msg
                        )
                        PurchaseHelper.hideLoadDialog(this@AliSubPurchase, activity, purchaseReq)

                        callback.onPurchaseResult(purchaseResult)
                    }
                }
            }

            // Order creation has three outcomes. Success with data starts payment. Success without
            // data reports 2007 with an empty message. Failure reports 2007 with the exception
            // message and hides the dialog.
            val result = OrderService.createOrder(purchaseReq.productId, purchaseReq.payType)
            if (result.isSuccess) {
                val res = result.getOrNull()?.data
                if (res != null) {
                    // Stored on the request because checkPayStatus later reads its signType.
                    purchaseReq.orderDataV2 = res
                    callback.onPlaceOrderSuccess(res)
                    PaymentDispatcher.getInstance().pay(
                        activity,
                        purchaseReq,
                        purchaseCallback
                    )
                } else {
                    callback.onPlaceOrderError(
                        2007,
                        ""
                    )
                }
            } else {
                val exception = result.exceptionOrNull()
                callback.onPlaceOrderError(
                    2007,
                    exception?.message ?: ""
                )
                PurchaseHelper.showToast(
                    this@AliSubPurchase,
                    activity,
                    purchaseReq,
                    exception?.message ?: ""
                )
                PurchaseHelper.hideLoadDialog(this@AliSubPurchase, activity, purchaseReq)
            }
        }

    }

    /**
     * Reports 3001 when the subscription state is normal. Otherwise it reports 1000 when the
     * order's sign type is "pay-to-sign". Anything else, including a failed query or null data, is
     * treated as not finished yet. Example: the first call sees no final state, reports 3002,
     * waits 1000 ms and calls itself with isFirstCheck false. If that second query still finds
     * nothing final, it reports 3003, so each call issues at most two queries.
     */
    suspend fun checkPayStatus(
        isFirstCheck: Boolean,
        purchaseReq: PurchaseReq,
        activity: ComponentActivity,
        callback: PurchaseCallback,
        lifecycleObserver: DefaultLifecycleObserver? = null
    ) {

        // The status is queried by product id, not by order id.
        val result = OrderService.getPayStatus(purchaseReq.productId)
        if (result.isSuccess) {
            val status = result.getOrNull()?.data
            if (status != null) {
                if (status.isAliSubStateNormal()) {
                    //缴费成功
                    PurchaseHelper.showToast(
                        this@AliSubPurchase,
                        activity,
                        purchaseReq,
                        PurchaseResult.PayFailed3001Result().msg
                    )
                    callback.onPurchaseResult(PurchaseResult.PayFailed3001Result())
                    PurchaseHelper.hideLoadDialog(this@AliSubPurchase, activity, purchaseReq)
                    // Removing the observer stops further resume-triggered polls once the state is
                    // final.
                    lifecycleObserver?.let { activity.lifecycle.removeObserver(it) }
                    return
                }
                //判断是否签约，如果签约则提示完成，否则提示订阅状态未完成
                if (purchaseReq.orderDataV2?.signType == "pay-to-sign") {
                    //已签约
                    PurchaseHelper.showToast(
                        this@AliSubPurchase,
                        activity,
                        purchaseReq,
                        PurchaseResult.PayFailed1000Result().msg
                    )
                    PurchaseHelper.hideLoadDialog(this@AliSubPurchase, activity, purchaseReq)
                    callback.onPurchaseResult(
                        PurchaseResult.PayFailed1000Result()
                    )
                    lifecycleObserver?.let { activity.lifecycle.removeObserver(it) }
                    return
                }
            }
        }

        // The recursion passes false, so the retry happens only once and the chain always ends in
        // a branch that hides the dialog.
        if (isFirstCheck) {
            callback.onPurchaseResult(PurchaseResult.PayFailed3002Result())
            delay(1000)
            checkPayStatus(false, purchaseReq, activity, callback, lifecycleObserver)
        } else {
            PurchaseHelper.showToast(
                this@AliSubPurchase,
                activity,
                purchaseReq,
                PurchaseResult.PayFailed3003Result().msg
            )
            callback.onPurchaseResult(PurchaseResult.PayFailed3003Result())
            PurchaseHelper.hideLoadDialog(this@AliSubPurchase, activity, purchaseReq)
            // Removing the observer stops further resume-triggered polls; a later resume will
            // still start a new poll if it was not removed.
            lifecycleObserver?.let { activity.lifecycle.removeObserver(it) }

        }
    }
}
