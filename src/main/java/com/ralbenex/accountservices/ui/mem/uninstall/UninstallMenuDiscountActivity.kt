/*
 * Shows a discounted purchase screen. It starts with placeholder items in ProductAdapter, then on
 * first resume gives the controller a provider for selectedProduct, starts a countdown coroutine,
 * fills in the discount and shows any product AccountState already holds. onRequest narrows
 * product requests to the stored id when it is non-blank. A reply of exactly one product goes
 * straight to showProduct. showProduct is the only place that sets selectedProduct, so the
 * provider returns whichever product was shown last.
 */
package com.ralbenex.accountservices.ui.mem.uninstall

import android.graphics.Color
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.ralbenex.accountservices.logic.AccountState
import com.ralbenex.accountservices.logic.viewCtl.mem.BaseMemActivity
import com.ralbenex.accountservices.logic.viewCtl.mem.BaseProductAdapter
import com.ralbenex.accountservices.moudle.v2.ProductDataV2
import com.ralbenex.accountservices.ui.R
import com.ralbenex.accountservices.ui.databinding.BgasActivityUninstallMenuBinding
import com.ralbenex.accountservices.ui.mem.adapter.ProductAdapter
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import immersion.StatusBarHelper
import productconfig.ProductId
import utils.ProductCardUtils
import android.view.View

class UninstallMenuDiscountActivity : BaseMemActivity<BgasActivityUninstallMenuBinding>() {

    override val statusBarColor: Int
        get() = R.color.mem_uninstall_status_bar

    override fun interceptImmersionBar(immersionBar: StatusBarHelper): Boolean {
        immersionBar.setStatusDark(true).setStatusBarColor(statusBarColor).setAutoDarkMode(true)
        return true
    }

    override fun createAdapter(): BaseProductAdapter {
        // 先填充4个空的占位数据
        return ProductAdapter(this, MutableList(4) { ProductDataV2() })
    }

    override fun agreementLayout(): LinearLayout = binding.g
    override fun descText(): TextView = binding.u
    override fun serviceText(): TextView = binding.v
    override fun productList(): RecyclerView = binding.l
    override fun agreementCheckBox(): CheckBox = binding.A
    override fun purchaseButton(): MaterialButton = binding.b
    override fun getEmptyView(): View = binding.x
    override fun backButton(): ImageView = binding.f
    override fun agreementText(): TextView = binding.w

    override fun tipText(): TextView = binding.y

    /**
     * Stays null until showProduct runs, so the controller's provider returns null before any
     * product is shown.
     */
    var selectedProduct: ProductDataV2? = null
        private set

    override fun onFirstResume() {
        super.onFirstResume()

        // 向控制器提供当前选中的套餐
        controller.productProvider = { selectedProduct }

        // 倒计时
        val startTime = AccountState.startTime()
        // The deadline is AccountState's stored start time plus its countdown length, not the time
        // this coroutine starts.
        lifecycleScope.launch {
            val endTime = startTime + AccountState.countdownMillis()
            // The loop ends when lifecycleScope cancels the coroutine, or after writing "00" once
            // the deadline has passed.
            while (isActive) {
                val currentTime = System.currentTimeMillis()
                val remainingTime = endTime - currentTime
                if (remainingTime <= 0) {
                    withContext(Dispatchers.Main) {
                        binding.s.setText("00")
                        binding.t.setText("00")
                    }
                    break
                } else {
                    // Example: remainingTime 5,430,000 ms gives hours 1 and a remainder of
                    // 1,830,000 ms, so minutes is 30. Seconds are dropped, and hours is not
                    // capped, so it can exceed two digits.
                    val hours = (remainingTime / (1000 * 60 * 60)).toInt()
                    val minutes = ((remainingTime % (1000 * 60 * 60)) / (1000 * 60)).toInt()
                    withContext(Dispatchers.Main) {
                        // 使用 %02d 格式化小时和分钟数，确保它们至少为两位数字
                        binding.s.setText(String.format("%02d", hours))
                        binding.t.setText(String.format("%02d", minutes))
                    }

                    // Waits until the remaining time drops below its next whole minute, so the
                    // minute digits change on time. For example, with remainingTime % 60000 =
                    // 45000 it sleeps 45001 ms.
                    val delay = remainingTime % 60000L + 1
                    kotlinx.coroutines.delay(delay)
                }
            }
        }

        // 设置折扣
        val discount = AccountState.discount()
        binding.c.text = discount.toString()
        // The off value is the discount times ten, truncated to Int; a discount of 0.8 gives 8.
        binding.q.text = String.format(getString(R.string.mem_discount_off), (discount * 10).toInt())

        // 设置产品信息
        AccountState.productData()?.let {
            showProduct(it)
        }
    }

    override fun shouldIntercept(list: List<ProductDataV2>?): Boolean {
        // Only a list of exactly one product is handled here: that product is shown and true is
        // returned instead of the base result. Null, empty and longer lists fall through to the
        // base class.
        if (!list.isNullOrEmpty() && list.size == 1) {
            showProduct(list[0])
            return true
        }
        return super.shouldIntercept(list)
    }

    override fun onRequest(req: ProductId) {
        // super runs first, so the settings below are applied after whatever the base request
        // sets.
        super.onRequest(req)
        req.setShowMemberEntry(false)
        req.setShowAll(true)

        // The request is limited to one id only when AccountState holds a non-blank id; otherwise
        // the product ids are left as the base set them.
        AccountState.productId()?.let { id ->
            if (id.isNotBlank()) {
                req.setProductIds(listOf(AccountState.productId()!!))
            }
        }
    }

    /**
     * Both onFirstResume and shouldIntercept can call this, so it may run twice. Each call
     * replaces the selection, the texts and the controller's bound product.
     */
    fun showProduct(productData: ProductDataV2) {
        this.selectedProduct = productData
        binding.apply {
            k.setBackgroundColor(Color.TRANSPARENT)
            j.setBackgroundColor(Color.TRANSPARENT)
            i.setBackgroundColor(Color.TRANSPARENT)
            u.setBackgroundColor(Color.TRANSPARENT)
            m.hideShimmer()
            // A null title or subTitle sets the text to null instead of keeping the earlier text.
            k.text = productData.title?.let { ProductCardUtils.transform(it) }
            j.text = productData.subTitle?.let { ProductCardUtils.transform(it) }
            controller.bindProductInfo(productData)
        }
    }
}
