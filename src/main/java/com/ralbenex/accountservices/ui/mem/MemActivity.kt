package com.ralbenex.accountservices.ui.mem

import com.ralbenex.accountservices.logic.viewCtl.mem.BaseMemActivity
import com.ralbenex.accountservices.logic.viewCtl.mem.BaseProductAdapter
import com.ralbenex.accountservices.moudle.v2.ProductDataV2
import com.ralbenex.accountservices.ui.databinding.BgasActivityMemBinding
import com.ralbenex.accountservices.ui.mem.adapter.ProductAdapter

/** The membership page (subscriptionConfig.memActivity): the products, the agreement and the buy button. */
class MemActivity : BaseMemActivity<BgasActivityMemBinding>() {
    // Four empty cards show as placeholders until the products arrive.
    override fun createAdapter(): BaseProductAdapter = ProductAdapter(this, MutableList(4) { ProductDataV2() })

    override fun productList() = binding.rvProducts
    override fun purchaseButton() = binding.btnPay
    override fun backButton() = binding.ivBack
    override fun agreementLayout() = binding.llAgreement
    override fun agreementCheckBox() = binding.cbAgreement
    override fun agreementText() = binding.tvAgreement
    override fun serviceText() = binding.tvServiceDesc
    override fun descText() = binding.tvDesc
    override fun tipText() = binding.tvTip
}
