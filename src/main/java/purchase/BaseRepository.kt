/*
 * Declares what one purchase class provides: a purchase flow that reports through
 * PurchaseCallback, the products stored under a key, and a product query whose failure comes back
 * inside the Result.
 */
package purchase

import androidx.activity.ComponentActivity
import com.ralbenex.accountservices.moudle.v2.ProductDataV2
import com.ralbenex.accountservices.proxy.req.PurchaseReq
import params.ProductId

/** Products and purchases of one purchase class ([type] = PurchaseReq.purchaseClass). */
interface BaseRepository {
    val type: Int

    fun purchase(activity: ComponentActivity, purchaseReq: PurchaseReq, callback: PurchaseCallback)

    fun getStoredProducts(type: Int): List<ProductDataV2>

    suspend fun queryProducts(productId: ProductId): Result<List<ProductDataV2>>
}
