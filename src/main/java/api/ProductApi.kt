package api

import apiv2.PayApi

/** The product list (by ids or by product type) and the user's bought products (V2 server). */
object ProductApi {
    suspend fun queryRecords(isSub: Boolean) = RecordApi.fetchRecords(isSub)

    suspend fun queryProductsByIds(ids: String, usage: Int) = runCatching { PayApi.api.products(ids, null, usage) }

    suspend fun queryProductsByType(productType: Int?, usage: Int) = runCatching { PayApi.api.products(null, productType, usage) }
}
