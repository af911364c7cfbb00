package payment

import androidx.activity.ComponentActivity
import app.login.ProductRepository
import com.ralbenex.accountservices.alisub.AliSubPurchase
import com.ralbenex.accountservices.logic.Login
import com.ralbenex.accountservices.proxy.req.PurchaseReq
import kotlinx.coroutines.suspendCancellableCoroutine
import pay.alipay.PurchaseHandler
import purchase.BaseRepository
import purchase.PurchaseCallback
import purchase.PurchaseResult
import kotlin.coroutines.resume

/**
 * The app's door to payment: the product list, and purchases handed to the repository of the
 * request's purchase class (2 orders and pays, 32 the Alipay subscription).
 */
object PaymentHelper : ProductRepository {
    override val type: Int = 0

    private val repositories: Map<Int, BaseRepository> =
        listOf(PurchaseHandler(), AliSubPurchase()).associateBy { it.type }

    override fun purchase(activity: ComponentActivity, purchaseReq: PurchaseReq, callback: PurchaseCallback) {
        repositories[purchaseReq.purchaseClass]?.purchase(activity, purchaseReq, callback)
            ?: callback.onPurchaseResult(PurchaseResult.PayFailedMinus2Result())
    }

    /**
     * For -3 (no user signed in): opens the login screen and answers, once it closes, whether a
     * user is signed in now (the purchase then goes on).
     */
    suspend fun startLogin(activity: ComponentActivity): Boolean = suspendCancellableCoroutine { cont ->
        Login.getInstance().launchLoginForResult(activity, activity, activity.activityResultRegistry) {
            cont.resume(Login.getInstance().isLoggedIn())
        }
    }
}
