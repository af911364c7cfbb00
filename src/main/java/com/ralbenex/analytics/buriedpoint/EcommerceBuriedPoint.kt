/*
 * Specializes BuriedPoint for shopping-flow events: traffic source, product click, product order,
 * order result and payment result. Each report method checks its own key and submits the value
 * under that key. It then calls report, which submits more events under eventKey that combine the
 * remembered source and product name, optionally with the user ID and verification state. Every
 * putParam is followed at once by submit, which clears the shared map, so each sent event carries
 * a single key. The chained setters configure keys and flags, and trackSource must run before
 * report produces anything.
 */
package com.ralbenex.analytics.buriedpoint

import androidx.lifecycle.LifecycleOwner
import com.ralbenex.accountservices.JniLib
import com.blankj.utilcode.util.Utils
import app.login.AccountSdk
import log.Logger
import tracking.AnalyticsTracker

class EcommerceBuriedPoint
    : BuriedPoint {


    constructor(
        lifecycleOwner: LifecycleOwner?,
        analytics: AnalyticsTracker?,
        eventID: String,
        params: HashMap<String, String> ?,
        builder: StringBuilder?,
    ) : super(lifecycleOwner, analytics, eventID, params, builder){

    }


    // Marker added to events when verifyEnabled is set. It starts as "M", and verifyState replaces
    // it with "NNN", "NMM", "SMM" or "EMM" depending on the path taken.
    private var state = "M"
    private var sourceKey = ""
    // Set by trackSource; report sends nothing while this is null.
    private var from: String? = null
    private var clickKey = ""
    private var productKey = ""
    private var orderKey = ""
    private var payKey = ""

    private var eventKey = ""
    private var attachUser: Boolean = false
    private var verifyEnabled: Boolean = false
    // Last product passed to productClick or productOrder, reused by later report calls.
    private var productName: String? = null

    companion object {
        fun create(): EcommerceBuriedPoint {
            // With no tracker, map or builder, every report from this instance is dropped.
            return EcommerceBuriedPoint(null, null, "", null, null)
        }


        private fun markNmm(ecommerceBuriedPoint: EcommerceBuriedPoint) {
            ecommerceBuriedPoint.state = "NMM"
        }


        private fun markSmm(ecommerceBuriedPoint: EcommerceBuriedPoint) {
            ecommerceBuriedPoint.state = "SMM"
        }
    }

    fun orderFail(vararg msg: String): EcommerceBuriedPoint {
        reportOrderState("OrderFail", *msg)
        // verifyState runs after reporting, so the state inside report's events comes from the
        // previous verification.
        verifyState()
        return this
    }

    // checkOrderKey throws IllegalArgumentException when orderKey is blank, before anything is
    // sent. Example: ("OrderFail", "timeout") submits "OrderFail" and then "OrderFail&timeout"
    // under orderKey, and report then adds the eventKey events.
    fun reportOrderState(
        state: String,
        vararg msg: String
    ) {
        checkOrderKey()
        putParam(orderKey, state).submit()

        if (msg.isNotEmpty())
            putParam(orderKey, state, *(msg)).submit()
        report(state,*msg)
    }

    fun orderSuccess(vararg msg: String): EcommerceBuriedPoint {
        reportOrderState("OrderSuccess", *msg)
        verifyState()
        return this
    }

    fun payCancel(vararg msg: String): EcommerceBuriedPoint {

        reportPayState("PayCancel", *msg)
        verifyState()
        return this
    }

    fun payFail(vararg msg: String): EcommerceBuriedPoint {
        reportPayState("PayFail", *msg)
        verifyState()
        return this
    }

    // Throws when productKey is blank. Otherwise it remembers productName for later report calls
    // and submits the name and messages under productKey.
    fun productOrder(productName: String, vararg msg: String): EcommerceBuriedPoint {
        checkProductKey()
        this.productName = productName
        putParam(productKey, productName, *(msg)).submit()
        report("order",*msg)
        Logger.d("UMAnalytics", "")
        Logger.d("UMAnalytics", "")
        return this
    }

    fun unsubscribe(vararg msg: String): EcommerceBuriedPoint {
        // Unlike the other result methods, verification runs first here, so report includes the
        // freshly computed state.
        verifyState()
        reportPayState("订阅退出", *msg)
        return this
    }

    // Uses the same two-step pattern as reportOrderState, but with payKey, which must be non-blank
    // or checkPayKey throws.
    fun reportPayState(
        payState: String,
        vararg msg: String
    ) {
        checkPayKey()
        putParam(payKey, payState).submit()

        if (msg.isNotEmpty())
            putParam(payKey, payState, *(msg)).submit()
        report(payState,*msg)

        Logger.d("UMAnalytics", "")
        Logger.d("UMAnalytics", "")
    }

    fun paySuccess(vararg msg: String): EcommerceBuriedPoint {
        reportPayState("PaySuccess", *msg)
        verifyState()
        return this
    }

    // checkClickKey only warns on a blank clickKey, so the event is still submitted under the
    // empty key.
    fun productClick(productName: String, vararg msg: String): EcommerceBuriedPoint {
        checkClickKey()

        this.productName = productName
        putParam(clickKey, productName, *(msg)).submit()
        report("click", *msg)
        Logger.d("UMAnalytics", "")
        Logger.d("UMAnalytics", "")
        return this
    }

    fun setAttachUser(bindUser: Boolean): EcommerceBuriedPoint {
        this.attachUser = bindUser
        return this
    }


    // Enabling runs verifyState at once so state is current for the next report. Disabling changes
    // state to "NNN" only on the next verifyState call.
    fun setVerifyEnabled(enabled: Boolean): EcommerceBuriedPoint {
        this.verifyEnabled = enabled
        if (enabled) {
            verifyState()
        }
        return this
    }

    fun setEventKey(key: String): EcommerceBuriedPoint {
        this.eventKey = key
        return this
    }

    fun setOrderKey(key: String): EcommerceBuriedPoint {
        this.orderKey = key
        return this
    }

    fun setPayKey(key: String): EcommerceBuriedPoint {
        this.payKey = key
        return this
    }

    fun setClickKey(key: String): EcommerceBuriedPoint {
        this.clickKey = key
        return this
    }

    fun setProductKey(key: String): EcommerceBuriedPoint {
        this.productKey = key
        return this
    }

    fun setSourceKey(key: String): EcommerceBuriedPoint {
        this.sourceKey = key
        return this
    }

    // This source is what report requires. The value is submitted under sourceKey even when
    // checkSourceKey has only warned about a blank key.
    fun trackSource(from: String, vararg msg: String): EcommerceBuriedPoint {
        checkSourceKey()
        this.from = from
        putParam(sourceKey, from, *(msg)).submit()
        Logger.d("UMAnalytics", "")
        return this
    }

    // With verification off, state becomes "NNN" and no native call is made. Otherwise JniLib.m
    // gets the application context and two callbacks, which set "NMM" or "SMM". If the call
    // throws, state becomes "EMM".
    fun verifyState(): EcommerceBuriedPoint {
        if (!verifyEnabled) {
            state = "NNN"
            return this
        }
        try {
            JniLib.m(Utils.getApp(), { markNmm(this) }, {
                markSmm(this)
            })
        } catch (e: Exception) {
            e.printStackTrace()
            state = "EMM"
        }
        return this
    }

    // This only logs; the key checks call it without using the result, so a blank eventId never
    // stops submission.
    fun checkEventId(): Boolean {
        return if (eventId.isBlank()) {
            Logger.w("eventID is blank, please set eventID first")
            false
        } else {
            true
        }
    }

    // Order, pay and product checks throw and abort the caller, while click and source checks only
    // warn and return false.
    fun checkOrderKey() {
        checkEventId()
        if (orderKey.isBlank()) {
            throw IllegalArgumentException("请先设置支付状态key KEY_ORDER_STATE")
        }
    }

    fun checkPayKey() {
        checkEventId()
        if (payKey.isBlank()) {
            throw IllegalArgumentException("请先设置支付状态key KEY_PAY_STATE")
        }
    }

    fun checkProductKey() {
        checkEventId()
        if (productKey.isBlank()) {
            throw IllegalArgumentException("请先设置商品key KEY_PRODUCT")
        }
    }

    fun checkClickKey(): Boolean {
        checkEventId()
        return if (clickKey.isBlank()) {
            Logger.w("请先设置商品key KEY_PRODUCT_Click")
            false
        } else {
            true
        }
    }

    fun checkSourceKey(): Boolean {
        checkEventId()
        return if (sourceKey.isBlank()) {
            Logger.w("请先设置来源key KEY_SOURCE,否则不执行来源埋点")
            false
        } else {
            true
        }
    }

    // Reports the action under the event key, once plainly and once per enabled user / verification combination.
    fun report(action: String?, vararg msg: String): EcommerceBuriedPoint {
        // Copied into a local so the null check below holds for every use that follows.
        val from = this.from
        // A missing product name is sent as the literal text "null".
        val productKey = this.productName ?: "null"
        if (from != null) {
            if (action != null && action.isNotBlank()) {
                // Example: from "home", product "P1", action "click", msg ("x"), with only
                // attachUser set. This submits "home&P1&click&x", then "<userId>&home&P1&click",
                // then "home&P1&click", and finally "<userId>&home&P1&click&x".
                putParam(eventKey, from, productKey, action, *(msg)).submit()
                // At most one prefixed variant is sent: user ID then state when both flags are
                // set, just the enabled one otherwise, and none when both are off.
                if (attachUser && verifyEnabled) {
                    putParam(
                        eventKey,
                        AccountSdk.instance.agreementConfig.userId,
                        state,
                        from,
                        productKey,
                        action
                    ).submit()
                } else if (attachUser) {
                    putParam(
                        eventKey,
                        AccountSdk.instance.agreementConfig.userId,
                        from,
                        productKey,
                        action
                    ).submit()
                } else if (verifyEnabled) {
                    putParam(eventKey, state, from, productKey, action).submit()
                }

                // In this second round the extra messages move: the plain event goes without them
                // and the prefixed variant carries them.
                if (msg.isNotEmpty()) {
                    putParam(eventKey, from, productKey, action).submit()

                    if (attachUser && verifyEnabled) {
                        putParam(
                            eventKey,
                            AccountSdk.instance.agreementConfig.userId,
                            state,
                            from,
                            productKey,
                            action,
                            *msg
                        ).submit()
                    } else if (attachUser) {
                        putParam(
                            eventKey,
                            AccountSdk.instance.agreementConfig.userId,
                            from,
                            productKey,
                            action,
                            *msg
                        ).submit()
                    } else if (verifyEnabled) {
                        putParam(eventKey, state, from, productKey, action, *msg).submit()
                    }
                }
            } else {
                // With a null or blank action, the same pattern runs without the action segment.
                putParam(eventKey, from, productKey, *msg).submit()
                if (attachUser && verifyEnabled) {
                    putParam(
                        eventKey,
                        AccountSdk.instance.agreementConfig.userId,
                        state,
                        from,
                        productKey
                    ).submit()
                } else if (attachUser) {
                    putParam(
                        eventKey,
                        AccountSdk.instance.agreementConfig.userId,
                        from,
                        productKey
                    ).submit()
                } else if (verifyEnabled) {
                    putParam(eventKey, state, from, productKey).submit()
                }

                if (msg.isNotEmpty()) {
                    putParam(eventKey, from, productKey).submit()

                    if (attachUser && verifyEnabled) {
                        putParam(
                            eventKey,
                            AccountSdk.instance.agreementConfig.userId,
                            state,
                            from,
                            productKey,
                            *msg
                        ).submit()
                    } else if (attachUser) {
                        putParam(
                            eventKey,
                            AccountSdk.instance.agreementConfig.userId,
                            from,
                            productKey,
                            *msg
                        ).submit()
                    } else if (verifyEnabled) {
                        putParam(eventKey, state, from, productKey, *msg).submit()
                    }
                }
            }
        }
        return this
    }
}
