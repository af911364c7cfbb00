/*
 * Defines the fixed set of purchase outcomes as a sealed hierarchy, where each subclass binds one
 * numeric code to a message. The message is the app's string resource for that code. When the SDK
 * context is null, it falls back to JniLib.getMsg with the same code. The fallback argument is
 * evaluated on every construction, even when the resource wins. Four subclasses can also carry
 * PurchaseResultData. PaymentDispatcher emits the -2 result when no proxy matches the pay type.
 */
package purchase

import com.ralbenex.accountservices.JniLib
import com.welvalio.alphabet.R

/**
 * 支付结果
 */
sealed class PurchaseResult constructor(
    val code: Int, val msg: String = "", val purchaseResultData: PurchaseResultData? = null
) {

    /**
     * One of four results, together with 1008, 2005 and 3001, that can carry PurchaseResultData.
     * All others pass null.
     */
    class PayFailed1000Result (purchaseResultData: PurchaseResultData? = null) :
        PurchaseResult(
            1000,
            resolveString(R.string.alpha_purchase_result_pay_failed_1000, JniLib.getMsg(1000)),
            purchaseResultData
        )

    /**
     * Results without parameters resolve their message anew on each construction, so the text
     * reflects the context at that moment.
     */
    class PayFailed1001Result : PurchaseResult(
        1001,
        resolveString(
            R.string.alpha_purchase_result_pay_failed_1001, JniLib.getMsg(
                1001
            )
        )
    )

    class PayFailed1002Result : PurchaseResult(
        1002,
        resolveString(
            R.string.alpha_purchase_result_pay_failed_1002, JniLib.getMsg(
                1002
            )
        )
    )

    /**
     * Like 1000, this optional data lets a caller attach the request and order details to the
     * failure.
     */
    class PayFailed1008Result(purchaseResultData: PurchaseResultData? = null) : PurchaseResult(
        1008,
        resolveString(
            R.string.alpha_purchase_result_pay_failed_1008, JniLib.getMsg(
                1008
            )
        ),
        purchaseResultData
    )

    class PayFailed2004Result : PurchaseResult(
        2004,
        resolveString(
            R.string.alpha_purchase_result_pay_failed_2004, JniLib.getMsg(
                2004
            )
        )
    )

    class PayFailed2005Result(purchaseResultData: PurchaseResultData? = null) : PurchaseResult(
        2005,
        resolveString(
            R.string.alpha_purchase_result_pay_failed_2005, JniLib.getMsg(
                2005
            )
        ),
        purchaseResultData
    )

    class PayFailed2007Result : PurchaseResult(
        2007,
        resolveString(
            R.string.alpha_purchase_result_pay_failed_2007, JniLib.getMsg(
                2007
            )
        )
    )

    class PayFailed2008Result : PurchaseResult(
        2008,
        resolveString(
            R.string.alpha_purchase_result_pay_failed_2008, JniLib.getMsg(
                2008
            )
        )
    )

    class PayFailed2009Result : PurchaseResult(
        2009,
        resolveString(
            R.string.alpha_purchase_result_pay_failed_2009, JniLib.getMsg(
                2009
            )
        )
    )

    class PayFailed2010Result : PurchaseResult(
        2010,
        resolveString(
            R.string.alpha_purchase_result_pay_failed_2010, JniLib.getMsg(
                2010
            )
        )
    )

    class PayFailed2011Result : PurchaseResult(
        2011,
        resolveString(
            R.string.alpha_purchase_result_pay_failed_2011, JniLib.getMsg(
                2011
            )
        )
    )

    /**
     * Takes the message resource and native fallback for 3001 and optionally carries
     * PurchaseResultData.
     */
    class PayFailed3001Result (purchaseResultData: PurchaseResultData? = null) :
        PurchaseResult(
            3001,
            resolveString(
                R.string.alpha_purchase_result_pay_failed_3001,
                JniLib.getMsg(3001)
            ),
            purchaseResultData
        )

    class PayFailed3002Result : PurchaseResult(
        3002,
        resolveString(
            R.string.alpha_purchase_result_pay_failed_3002, JniLib.getMsg(
                3002
            )
        )
    )

    class PayFailed3003Result : PurchaseResult(
        3003,
        resolveString(
            R.string.alpha_purchase_result_pay_failed_3003, JniLib.getMsg(
                3003
            )
        )
    )

    class PayFailed3005Result : PurchaseResult(
        3005,
        resolveString(
            R.string.alpha_purchase_result_pay_failed_3005, JniLib.getMsg(
                3005
            )
        )
    )

    /**
     * Built by PaymentDispatcher.pay when no proxy is registered for the request's pay type, after
     * method 8 has been mapped to 1.
     */
    class PayFailedMinus2Result : PurchaseResult(
        -2,
        resolveString(
            R.string.alpha_purchase_result_pay_failed_minus_2, JniLib.getMsg(
                -2
            )
        )
    )

    /**
     * Same pattern as -2: a negative code with a resource message and JniLib.getMsg(-3) as
     * fallback.
     */
    class PayFailedMinus3Result : PurchaseResult(
        -3,
        resolveString(
            R.string.alpha_purchase_result_pay_failed_minus_3, JniLib.getMsg(
                -3
            )
        )
    )

    class PayFailedMinus4Result : PurchaseResult(
        -4,
        resolveString(
            R.string.alpha_purchase_result_pay_failed_minus_4, JniLib.getMsg(
                -4
            )
        )
    )


    /**
     * The only result whose message the caller can replace. The code is always -1, and the default
     * message uses JniLib.getMsg(-1) as its fallback.
     */
    class ErrorMessageResult(msg: String = resolveString(R.string.alpha_purchase_result_error_message, JniLib.getMsg(-1))) : PurchaseResult(-1, msg)

    /**
     * Gives every subclass one readable form, for example PurchaseResult(code=-2, msg=…,
     * purchaseResultData=null), since none of them is a data class.
     */
    override fun toString(): String {
        return "PurchaseResult(code=$code, msg=$msg, purchaseResultData=$purchaseResultData)"
    }


}
