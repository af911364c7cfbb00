/*
 * Fetches product lists from ProductApi either by explicit ids or by product type. The results can
 * be filtered to items whose isShow is set, marked as offer-used from purchase records, and cached
 * per type as JSON in ProductStore. The purchase records live in a companion map shared by every
 * implementation and are replaced on each successful loadRecords. queryProducts runs these steps
 * in order, fetch, filter, mark and save, and returns the list wrapped in a Result.
 */
package app.login

import api.ProductApi
import com.ralbenex.accountservices.moudle.v2.ProductDataV2
import com.ralbenex.accountservices.moudle.v2.RecordData
import com.blankj.utilcode.util.GsonUtils
import log.Logger
import params.ProductId
import purchase.BaseRepository
import storage.ProductStore

public interface ProductRepository : BaseRepository {

    companion object {
        /**
         * Keyed by productId; it stays null until the first successful load, and a failed or
         * data-less response leaves the previous map in place.
         */
        var records: HashMap<String, RecordData>? = null
    }

    /**
     * Items with a null or blank productId are dropped, and for duplicate ids toMap keeps the
     * later item. For example, ids "a", "", "a" give one entry, "a", mapped to the third item.
     */
    suspend fun loadRecords() {
        val recordResponse = ProductApi.queryRecords(false)
        recordResponse.getOrNull()?.data?.let { list ->
            records = list.mapNotNull { item ->
                item.productId?.takeIf { it.isNotBlank() }?.let { productId ->
                    productId to item
                }
            }.toMap(HashMap())
        }
        Logger.i("initUpdateProductData: ${GsonUtils.toJson(records)}")
    }

    override fun getStoredProducts(type: Int): List<ProductDataV2> {
        return ProductStore.getProduct(type)
    }

    /**
     * Serializes the list to JSON and overwrites whatever was stored for this type, an empty list
     * included.
     */
    fun saveProducts(type: Int, datas: List<ProductDataV2>) {
        ProductStore.setProduct(type, GsonUtils.toJson(datas))
    }

    /**
     * Mutates the given products in place and returns the same list, setting status 1 for each
     * productId present in records. If the records query fails without throwing, the previously
     * loaded records are still applied. If it throws, no product is marked.
     */
    suspend fun applyOfferStatus(products: List<ProductDataV2>): List<ProductDataV2> {
        try {
            loadRecords()
            products.forEach { product ->
                if (records?.containsKey(product.productId) == true) {
                    product.setOfferUsedStatus(1)
                }
            }
        } catch (e: Exception) {
            Logger.i("updateProductData: ${e.message}")
            e.printStackTrace()
        }
        Logger.i("updateProductData: ${GsonUtils.toJson(products)}")
        return products
    }

    /**
     * A non-empty productIds list is sent as a JSON array; otherwise productType is used. A failed
     * call returns Result.failure, with a generic exception when none is attached. Null data
     * yields an empty success list. For example, with onlyShow set and items whose isShow values
     * are true, false, true, two items are kept.
     */
    override suspend fun queryProducts(
        productId: ProductId
    ): Result<List<ProductDataV2>> {
        val datas = arrayListOf<ProductDataV2>()
        if (!productId.productIds.isNullOrEmpty()) {
            return ProductApi.queryProductsByIds(
                GsonUtils.toJson(productId.productIds),
                productId.usage
            ).let { result ->
                if (result.isFailure) {
                    return Result.failure(
                        result.exceptionOrNull() ?: Exception("unknow exception")
                    )
                }
                result.getOrNull()?.data?.forEach { data ->
                    if (productId.onlyShow) {
                        if (data.isShow) {
                            datas.add(data)
                        }
                    } else {
                        datas.add(data)
                    }
                }
                if (productId.checkOffer) {
                    // The return value is not needed because applyOfferStatus marks the same list
                    // object.
                    applyOfferStatus(datas)
                }
                // return@let returns from the let block, whose value the outer return then
                // returns, so skipSave leaves the cache untouched.
                if (productId.skipSave) {
                    return@let Result.success(datas)
                }
                saveProducts(productId.type, datas)
                return Result.success(datas)
            }
        } else {
            // Same filtering, marking and saving steps as the id branch, but the products are
            // selected by productType.
            return ProductApi.queryProductsByType(
                productId.productType,
                productId.usage
            ).let { result ->
                if (result.isFailure) {
                    return Result.failure(
                        result.exceptionOrNull() ?: Exception("unknow exception")
                    )
                }
                result.getOrNull()?.data?.forEach { data ->
                    if (productId.onlyShow) {
                        if (data.isShow) {
                            datas.add(data)
                        }
                    } else {
                        datas.add(data)
                    }
                }
                if (productId.checkOffer) {
                    applyOfferStatus(datas)
                }
                if (productId.skipSave) {
                    return@let Result.success(datas)
                }
                saveProducts(productId.type, datas)
                return Result.success(datas)
            }
        }
    }
}
