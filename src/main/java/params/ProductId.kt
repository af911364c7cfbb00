package params

/**
 * What to ask the product server for: the listed product ids, else every product of [productType];
 * [type] is the key the answer is stored under (storage.ProductStore).
 */
class ProductId(
    val productIds: List<String>? = null,
    val productType: Int? = null,
    val usage: Int = 0,
    val onlyShow: Boolean = true,
    val checkOffer: Boolean = false,
    val skipSave: Boolean = false,
    val type: Int = 0,
) {
    companion object {
        @JvmStatic
        fun of(vararg productIds: String) = ProductId(productIds.toList())
    }
}
