/*
 * Keeps the raw JSON of a product list per type under "products_<type>" in the "products" shared
 * preferences. It reads that JSON back as a list of ProductDataV2, which is empty when nothing is
 * stored.
 */
package storage

import android.content.Context
import app.login.AccountSdk
import com.blankj.utilcode.util.GsonUtils
import com.ralbenex.accountservices.moudle.v2.ProductDataV2

/** The products last answered, per store key, kept in shared preferences as JSON. */
object ProductStore {
    /**
     * Looked up on every access; the !! throws if AccountSdk has no context yet.
     */
    private val prefs
        get() = AccountSdk.instance.context!!.getSharedPreferences("products", Context.MODE_PRIVATE)

    fun getProduct(type: Int): List<ProductDataV2> = prefs.getString("products_$type", null)
        ?.let { GsonUtils.fromJson<List<ProductDataV2>>(it, GsonUtils.getListType(ProductDataV2::class.java)) }
        ?: emptyList()

    /**
     * The text is stored as given without parsing, and apply writes it to disk asynchronously.
     */
    fun setProduct(type: Int, json: String) {
        prefs.edit().putString("products_$type", json).apply()
    }
}
