/*
 * Abstract base for membership-page activities that lazily builds a MemViewController from the
 * subclass's adapter and this activity's PurchaseViewModel and AccountViewModel. On first resume,
 * the activity passes itself to controller.setProductInfoReqUpdate and then to bindView. The
 * remaining overrides forward to the MemContract and MemCallbacks defaults.
 */
package com.ralbenex.accountservices.logic.viewCtl.mem

import androidx.activity.viewModels
import androidx.viewbinding.ViewBinding
import com.ralbenex.accountservices.logic.viewmodel.AccountViewModel
import com.ralbenex.accountservices.logic.viewmodel.PurchaseViewModel
import com.ralbenex.accountservices.moudle.v2.ProductDataV2
import com.ralbenex.commonbase.base.act.BaseVBActivity
import productconfig.ProductId

/**
 * 会员页 Activity 基类。
 *
 * 子类需要实现 [createAdapter] 提供产品列表 Adapter。
 */
abstract class BaseMemActivity<VB : ViewBinding> : BaseVBActivity<VB>(), MemContract, MemCallbacks {

    private val purchaseVmLazy = viewModels<PurchaseViewModel>()
    private val accountVmLazy = viewModels<AccountViewModel>()

    /**
     * Lazy, so the abstract createAdapter runs on first controller access, after subclass
     * initializers, rather than during construction; the adapter is created once per activity.
     */
    private val controllerLazy = lazy {
        MemViewController(
            activity = this,
            productAdapter = createAdapter(),
            accountViewModel = accountViewModel,
            purchaseViewModel = purchaseViewModel,
        )
    }

    internal val controller: MemViewController get() = controllerLazy.value

    val purchaseViewModel: PurchaseViewModel get() = purchaseVmLazy.value
    private val accountViewModel: AccountViewModel get() = accountVmLazy.value

    /**
     * 提供列表 Adapter —— 子类必须实现
     */
    abstract fun createAdapter(): BaseProductAdapter

    override fun onFirstResume() {
        controller.setProductInfoReqUpdate(this)
        controller.bindView(this)
    }

    /**
     * Where two supertypes could supply a default, super<MemContract> and super<MemCallbacks> pick
     * which interface's default each forward uses.
     */
    override fun shouldIntercept(list: List<ProductDataV2>?): Boolean = super.shouldIntercept(list)
    override fun getEmptyView() = super<MemContract>.getEmptyView()
    override fun onRequest(req: ProductId) = super<MemCallbacks>.onRequest(req)
    override fun createLayoutManager() = super<MemContract>.createLayoutManager()
    override fun filterList(list: List<ProductDataV2>): List<ProductDataV2> = super.filterList(list)
}
