package purchase

import androidx.activity.ComponentActivity
import com.ralbenex.accountservices.proxy.req.PurchaseReq

/** A way to pay (registered with PaymentDispatcher under its pay type). */
interface PaymentProxy {
    fun pay(currentActivity: ComponentActivity, purchaseReq: PurchaseReq, callback: PurchaseCallback)

    fun getPayType(): Int
}
