package productconfig

/**
 * The membership page's product request: which products (given ids, else all), whether hidden
 * ones show too, and whether a signed-in user is needed first. [type] is the purchase class the
 * page sells through (its tips and the store key of the answer).
 */
class ProductId private constructor() {
    var forceLogin = false
        private set
    var onLoginRequired: (() -> Unit)? = null
        private set
    private var showAll = false
    private var showMemberEntry = true
    private var productIds: List<String>? = null
    private var type = 0
    private var memberList: List<Any>? = null
    private var discountList: List<Any>? = null
    private var uninstallMenuList: List<Any>? = null

    fun type() = type
    fun setForceLogin(force: Boolean) = apply { forceLogin = force }
    fun setOnLoginRequired(callback: () -> Unit) = apply { onLoginRequired = callback }
    fun setShowAll(all: Boolean) = apply { showAll = all }
    fun setShowMemberEntry(show: Boolean) = apply { showMemberEntry = show }
    fun setProductIds(ids: List<String>) = apply { productIds = ids }
    fun setMemberList(list: List<Any>) = apply { memberList = list }
    fun setDiscountList(list: List<Any>) = apply { discountList = list }
    fun setUninstallMenuList(list: List<Any>) = apply { uninstallMenuList = list }

    /** The product server's query for this request. */
    fun toQuery() = params.ProductId(productIds = productIds, onlyShow = !showAll, type = type)

    companion object {
        @JvmStatic
        fun newBuilder() = ProductId()
    }
}
