/*
 * Routes payment requests to proxies kept in a companion-level SparseArray shared by all
 * instances. register must run first: it stores each proxy under its getPayType() value and sets
 * that type's bit in the module config's flags. pay looks up the proxy for the request's method,
 * treating method 8 as type 1, and either delegates or reports the -2 failure.
 */
package purchase

import android.util.SparseArray
import androidx.activity.ComponentActivity
import app.login.ModuleConfig
import com.ralbenex.accountservices.proxy.req.PurchaseReq
import log.Logger

/**
 * 支付分发器
 */
class PaymentDispatcher : PaymentProxy {

    companion object {

        /**
         * Kotlin's default lazy is synchronized, so concurrent getInstance calls get one
         * dispatcher.
         */
        private val instanceLazy = lazy { createInstance() }

        private fun createInstance(): PaymentDispatcher {
            return PaymentDispatcher()
        }

        fun getInstance(): PaymentDispatcher = instanceLazy.value

        /**
         * Lookups for a pay type that was never registered return null.
         */
        private val proxies = SparseArray<PaymentProxy?>()
    }


    /**
     * Pay type of the last request handed to a proxy; left unchanged when no proxy matched.
     */
    var currentPayMethod = 0

    /**
     * 支付
     */
    override fun pay(
        currentActivity: ComponentActivity, purchaseReq: PurchaseReq, callback: PurchaseCallback
    ) {
        // 支付方式 8 交给类型 1 的代理处理
        val payWay = if (purchaseReq.payMethod == 8) 1 else purchaseReq.payMethod

        Logger.d("purchaseReq = $payWay  ${proxies[payWay]}")

        // This is set only after the proxy's pay returns, so an exception from the proxy leaves
        // the old value.
        proxies[payWay]?.let {
            it.pay(currentActivity, purchaseReq, callback)
            currentPayMethod = payWay
        } ?: kotlin.run {
            callback.onPurchaseResult(PurchaseResult.PayFailedMinus2Result())
        }
    }

    override fun getPayType(): Int {
        return 0
    }

    /**
     * 注册
     */
    fun register(paymentProxy: PaymentProxy, moduleConfig: ModuleConfig) {


        // A later proxy reporting the same type replaces the earlier one.
        proxies.put(paymentProxy.getPayType(), paymentProxy)

        // Example: flags 0 with type 2 gives 4, then type 1 gives 4 or 2 = 6.
        moduleConfig.flags = when (moduleConfig.flags) {
            0 -> {
                (1 shl paymentProxy.getPayType())
            }
            else -> {
                moduleConfig.flags or (1 shl paymentProxy.getPayType())
            }
        }

    }


}
