/*
 * Shows a payment-choice dialog that cannot be cancelled by the user, displays a product price and
 * reports the picked method as 1 or 2. Callers pass in product data and callbacks through the
 * setters. initView wires two checkboxes that uncheck each other, so at most one is checked when
 * the user confirms. Confirm and close both dismiss the dialog, and only close fires the dismiss
 * callback.
 */
package com.ralbenex.accountservices.logic.viewCtl.mem.dialog

import android.content.Context

import com.ralbenex.accountservices.logic.databinding.BgasDialogChoosePaymethodBinding
import com.ralbenex.accountservices.moudle.v2.ProductDataV2
import com.ralbenex.commonbase.base.dialog.BaseVBDialog

import click.ClickGuard

/**
 * 付费方式选择弹窗。
 *
 * 负责展示价格并把用户选择的支付方式回传给调用方。
 */
class ChooseDialog(context: Context) : BaseVBDialog<BgasDialogChoosePaymethodBinding>(context) {
    private var productData: ProductDataV2? = null
    private var paymentCallback: ((Int) -> Unit)? = null
    private var dismissCallback: (() -> Unit)? = null

    /**
     * 设置当前要展示的商品数据。
     */
    fun setProductData(productData: ProductDataV2) {
        this.productData = productData
        // Before the view is created, only the field is stored and initView reads it later, so
        // calling this before or after creation both end with the price shown.
        if (isCreated()) {
            binding.tvPrice.text = productData.price.toString()
        }
    }

    /**
     * 设置支付方式选择回调。
     *
     * 1 表示第一种支付方式，2 表示第二种支付方式。
     */
    fun setPaymentCallback(callback: ((Int) -> Unit)?) {
        paymentCallback = callback
    }

    /**
     * 设置点击关闭按钮后的补充回调。
     */
    fun setDismissCallback(callback: (() -> Unit)?) {
        dismissCallback = callback
    }

    override fun initView() {
        // Back presses and outside touches cannot dismiss the dialog, which leaves the close and
        // confirm buttons as the only ways out.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        with(binding) {
            btnClose.setOnClickListener {
                // A click that ClickGuard reports as fast is ignored, so neither dismiss nor the
                // dismiss callback runs for it.
                if (ClickGuard.isFastClick()) {
                    return@setOnClickListener
                }
                dismiss()
                dismissCallback?.invoke()
            }
            tvPrice.text = productData?.price.toString()

            layoutPayMethodOne.setOnClickListener {
                cbPayMethodOne.isChecked = true
            }

            layoutPayMethodTwo.setOnClickListener {
                cbPayMethodTwo.isChecked = true
            }

            cbPayMethodTwo.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    cbPayMethodOne.isChecked = false
                }
            }
            cbPayMethodOne.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    cbPayMethodTwo.isChecked = false
                }
            }

            // If both were checked, method one wins. With neither checked, no callback fires, yet
            // the dialog still closes.
            btnConfirm.setOnClickListener {
                when {
                    cbPayMethodOne.isChecked -> paymentCallback?.invoke(1)
                    cbPayMethodTwo.isChecked -> paymentCallback?.invoke(2)
                }
                dismiss()
            }

        }
    }
}
