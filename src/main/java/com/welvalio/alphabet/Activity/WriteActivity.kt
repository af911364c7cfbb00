/*
 * Runs a letter-tracing screen that steps through two icon sets, and gates the second set behind a
 * one-time purchase flow. The state is held in type and pageIndex, and every button handler
 * changes them and then calls updateUi. updateUi restyles the tabs and the prev/next arrows,
 * points WriteView and iconView at a shared index, and wires WriteView callbacks that copy stroke
 * coordinates into iconView. The second-set tab passes two lambdas to JniLib.m: one opens the pay
 * dialog, the other switches sets. On confirm, startPurchase queries the product, builds a
 * PurchaseReq and hands it to PaymentHelper.purchase, and PurchaseResultCallback reports the
 * outcome through analytics and toasts.
 */
package com.welvalio.alphabet.Activity

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.login.AccountSdk
import com.ralbenex.accountservices.JniLib
import com.ralbenex.accountservices.logic.OrderChecker
import com.ralbenex.accountservices.logic.web.servicesdesc.MbServiceDescAct
import com.ralbenex.accountservices.moudle.v2.OrderData
import com.ralbenex.accountservices.moudle.v2.ProductDataV2
import com.ralbenex.accountservices.proxy.req.PurchaseReq
import com.ralbenex.analytics.buriedpoint.EcommerceBuriedPoint
import com.welvalio.alphabet.R
import com.welvalio.alphabet.databinding.ActivityWriteBinding
import com.welvalio.alphabet.view.WriteView
import params.ProductId
import payment.PaymentHelper
import tracking.BuriedPointFactory
import purchase.PurchaseCallback
import purchase.PurchaseResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Button handlers follow the pattern of changing state, calling updateUi, then calling
 * restartStroke, so the stroke restarts on the index updateUi just set.
 */
class WriteActivity : AppCompatActivity() {
    lateinit var binding: ActivityWriteBinding

    /**
     * Kept in range only by updateUi hiding the next arrow at the last entry and the prev arrow at
     * 0, because onNextClick and onPrevClick step by one without checks.
     */
    var pageIndex = 0 // 当前类型下的索引

    /**
     * With type 1, WriteView and iconView receive pageIndex + 24, which continues after the 24
     * entries of the first group.
     */
    var type = 0  //0、1两种类型，第一类24个，第二类23个

    // 第一组
    val primaryIcons: Array<Int> = arrayOf(
        R.mipmap.write_primary_01, R.mipmap.write_primary_02, R.mipmap.write_primary_03, R.mipmap.write_primary_04, R.mipmap.write_primary_05,
        R.mipmap.write_primary_06, R.mipmap.write_primary_07, R.mipmap.write_primary_08, R.mipmap.write_primary_09, R.mipmap.write_primary_10,
        R.mipmap.write_primary_11, R.mipmap.write_primary_12, R.mipmap.write_primary_13, R.mipmap.write_primary_14, R.mipmap.write_primary_15,
        R.mipmap.write_primary_16, R.mipmap.write_primary_17, R.mipmap.write_primary_18, R.mipmap.write_primary_19, R.mipmap.write_primary_20,
        R.mipmap.write_primary_21, R.mipmap.write_primary_22, R.mipmap.write_primary_23, R.mipmap.write_primary_24
    )

    // 第二组
    val secondaryIcons: Array<Int> = arrayOf(
        R.mipmap.write_secondary_01, R.mipmap.write_secondary_02, R.mipmap.write_secondary_03, R.mipmap.write_secondary_04, R.mipmap.write_secondary_05,
        R.mipmap.write_secondary_06, R.mipmap.write_secondary_07, R.mipmap.write_secondary_08, R.mipmap.write_secondary_09, R.mipmap.write_secondary_10,
        R.mipmap.write_secondary_11, R.mipmap.write_secondary_12, R.mipmap.write_secondary_13, R.mipmap.write_secondary_14, R.mipmap.write_secondary_15,
        R.mipmap.write_secondary_16, R.mipmap.write_secondary_17, R.mipmap.write_secondary_18, R.mipmap.write_secondary_19, R.mipmap.write_secondary_20,
        R.mipmap.write_secondary_21, R.mipmap.write_secondary_22, R.mipmap.write_secondary_23
    )

    /**
     * Assigned only when a product query succeeds, so after a failed query any earlier value stays
     * and is still used for purchase.
     */
    var productData: ProductDataV2? = null
    /**
     * The single product id that startPurchase queries.
     */
    val vipSubPermanent = ProductId.of("vip_sub_permanent2")

    private var analytics = AccountSdk.instance.getBuriedPointFactory().create(this)

    /**
     * Reassigned by updateUi from type, and it bounds pageIndex.
     */
    private var currentIcons: Array<Int> = primaryIcons

    /**
     * Reads four values from WriteView in the order preX, preY, endX, endY. It is called through
     * writeView.post, so it runs after the view handles the new index.
     */
    private fun syncPreview() {
        val icon = binding.writeView.getIcon()
        // 将数组中的四个值复制给 iconView 的相应属性
        binding.iconView.preX = icon[0]
        binding.iconView.preY = icon[1]
        binding.iconView.endX = icon[2]
        binding.iconView.endY = icon[3]
        binding.iconView.invalidate()
        Log.e("TAG", "${icon[0]}-${icon[1]}-${icon[2]}-${icon[3]}")
    }

    /**
     * The first-group tab always resets to page 0, so each switch of set starts from the first
     * letter.
     */
    fun onResetClick(view: View) {
        type = 0
        pageIndex = 0
        updateUi()
        binding.writeView.restartStroke()
    }

    /**
     * The first lambda opens the pay dialog and the second switches to the second group.
     */
    fun onPayClick(view: View) {
        JniLib.m(
            this,
            {
                onPayDialogShown()
            },
            {
                switchToSecondSetAndReset()
            }
        )
    }

    private fun onPayDialogShown() {
        showPayDialog()
    }

    /**
     * Same sequence as onResetClick, but for the second group.
     */
    private fun switchToSecondSetAndReset() {
        type = 1
        pageIndex = 0
        updateUi()
        binding.writeView.restartStroke()
    }


    fun onBackClick(view: View) {
        onBackPressed()
    }

    /**
     * Shows iconView again after onFinish has hidden it at the end of a stroke.
     */
    fun onHintClick(view: View) {
        binding.writeView.restartStroke()
        binding.iconView.visibility = View.VISIBLE
    }

    /**
     * There is no upper bound check here, so this relies on updateUi hiding sixthImageView at the
     * last index.
     */
    fun onNextClick(view: View) {
        pageIndex += 1
        updateUi()
        binding.writeView.restartStroke()
    }

    /**
     * There is no lower bound check here, so this relies on updateUi hiding fifthImageView at
     * index 0.
     */
    fun onPrevClick(view: View) {
        pageIndex -= 1
        updateUi()
        binding.writeView.restartStroke()
    }

    /**
     * binding must be assigned before any handler or updateUi runs, because every method reads it
     * and the property is lateinit.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityWriteBinding.inflate(layoutInflater)
        setContentView(binding.root)

        MainActivity.initBanner(this, this, binding.frameLayout)

        // secondTextView acts as the first-group tab and firstTextView as the second-group tab,
        // which matches the styling in updateUi.
        binding.secondTextView.setOnClickListener { onResetClick(it) }
        binding.firstTextView.setOnClickListener { onPayClick(it) }
        binding.thirdImageView.setOnClickListener { onBackClick(it) }
        binding.secondImageView.setOnClickListener { onHintClick(it) }
        binding.sixthImageView.setOnClickListener { onNextClick(it) }
        binding.fifthImageView.setOnClickListener { onPrevClick(it) }


        // The tracing listeners are set at once, so reset/next/prev work before the delayed refresh.
        updateUi()
        // 延迟刷新界面
        Handler(Looper.myLooper()!!).postDelayed(
            {
                // Runs 300 ms after onCreate on the main looper and repeats updateUi once the
                // views have had time to lay out.
                refreshDelayed()
            }, 300
        )
    }

    fun refreshDelayed() {
        updateUi()
    }

    /**
     * Called from onResume through one of the lambdas passed to JniLib.m.
     */
    fun showOverlay() {
        binding.seventhImageView.visibility = View.VISIBLE
    }

    /**
     * INVISIBLE, not GONE, so the image keeps its layout space.
     */
    fun hideOverlay() {
        binding.seventhImageView.visibility = View.INVISIBLE
    }

    /**
     * The dialog is not cancelable, so back and outside touches do nothing and only the confirm or
     * cancel buttons close it.
     */
    private fun showPayDialog() {
        val dialog = Dialog(this, R.style.PayDialogStyle).apply {
            setContentView(R.layout.dialog_pay)
            setCancelable(false)
            findViewById<View>(R.id.pay_confirm).setOnClickListener {
                onDialogConfirm(this, it)
            }
            findViewById<View>(R.id.pay_service_desc).setOnClickListener {
                openServiceDesc(it)
            }
            findViewById<View>(R.id.pay_cancel).setOnClickListener {
                dismissDialog(this, it)
            }
        }

        // Skipped while the activity is finishing, so no window is shown for an activity that is
        // going away.
        if (!isFinishing) dialog.show()
    }

    /**
     * startPurchase launches in lifecycleScope, so dismissing the dialog right after does not stop
     * the purchase.
     */
    fun onDialogConfirm(dialog: Dialog, view: View) {
        startPurchase()
        dialog.dismiss()
    }

    fun openServiceDesc(view: View) {
        startActivity(Intent(this, MbServiceDescAct::class.java))
    }

    fun dismissDialog(dialog: Dialog, view: View) {
        dialog.dismiss()
    }

    /**
     * Runs in lifecycleScope, so the query and purchase are cancelled if the activity is
     * destroyed.
     */
    private fun startPurchase() {
        lifecycleScope.launch {
            PaymentHelper.queryProducts(vipSubPermanent)
                .apply {
                    if (isSuccess) {
                        Log.e("TAG", "getAndPay: success")
                        // Keeps only the first returned product, or null if the list is empty or
                        // missing.
                        productData = getOrNull()?.firstOrNull()
                    } else {
                        Log.e("TAG", "getAndPay: err")
                    }
                }

            // A fresh tracker is created here and handed to PurchaseResultCallback for order and
            // payment events.
            val buriedPoint = AccountSdk.instance
                .getBuriedPointFactory()
                .create(this@WriteActivity)

            // Only logs. A null productData prints the "notnull" message, because null?.isEmpty()
            // == true is false.
            if (productData?.isEmpty() == true) {
                Log.e("TAG", "getAndPay: productData null")
            } else {
                Log.e("TAG", "getAndPay: productData notnull")
            }

            // 尝试使用productData进行支付
            productData?.let {
                // Purchase is attempted only when productData is non-null, and otherwise nothing
                // beyond the logs above happens.
                PaymentHelper.purchase(this@WriteActivity,
                    withContext(Dispatchers.IO) {
                         PurchaseReq().apply {
                             it.let { _productData ->
                                 val config = AccountSdk.instance
                                     .statusStore
                                 showLoadDialog = true
                                 showToast = true
                                 productDataV2 = _productData
                                 // Parsing through toInt normalises the id, so "007" becomes "7",
                                 // and a non-numeric pid throws NumberFormatException.
                                 _productData.pid?.let { pid ->
                                     productId = pid.toInt().toString()
                                 }
                                 // For example, subject "VIP" and title "Lifetime" give
                                 // "VIP-Lifetime".
                                 productName =
                                     _productData.subject + "-" + _productData.title
                                 productPrice = _productData.price

                                 // 1001, 1002 and any unlisted type map to 0, 1201 maps to 1, and
                                 // 1101 maps to 2.
                                 priceType = when (_productData.productType) {
                                     1001 -> 0
                                     1002 -> 0
                                     1201 -> 1
                                     1101 -> 2
                                     else -> 0
                                 }

                                 // If payType is null, the request keeps its default payType.
                                 _productData.payType?.let { productPayType ->
                                     payType = productPayType
                                 }
                                 when {
                                     // The first matching branch wins, so the order sets the
                                     // priority: 9, 7, 3, then payType 12 gives 8, then the
                                     // remaining support checks. If nothing matches, payMethod
                                     // keeps its default. For example, a config supporting methods
                                     // 7 and 3 gets 7.
                                     config.supportsPayMethod9() -> {
                                         payMethod = 9
                                     }

                                     config.supportsPayMethod7() -> {
                                         payMethod = 7
                                     }

                                     config.supportsPayMethod3() -> {
                                         payMethod = 3
                                     }

                                     _productData.payType == 12 -> {
                                         payMethod = 8
                                     }

                                     // This check comes before 4 and 5, so supporting 1, 2 and 4
                                     // gives 1, while supporting only 1 and 4 gives 4.
                                     config.supportsPayMethod1() && config.supportsPayMethod2() -> {
                                         payMethod = 1
                                     }

                                     config.supportsPayMethod4() -> {
                                         payMethod = 4
                                     }

                                     config.supportsPayMethod5() -> {
                                         payMethod = 5
                                     }

                                     config.supportsPayMethod1() -> {
                                         payMethod = 1
                                     }

                                     config.supportsPayMethod2() -> {
                                         payMethod = 2
                                     }

                                 }
                             }
                         }
                    },
                    PurchaseResultCallback(
                        buriedPoint,
                        this@WriteActivity
                    )
                )
            }
        }
    }

    /**
     * Redraws everything from type and pageIndex, and registers new listener objects on WriteView
     * on each call.
     */
    private fun updateUi() {
        // Undoes the hiding that onFinish applies, so each page starts with the guide shown.
        binding.iconView.visibility = View.VISIBLE
        // 更新标签样式
        if (type == 0) {
            currentIcons = primaryIcons
            binding.secondTextView.setTextColor(Color.parseColor("#FFB25400"))
            binding.secondTextView.background = getDrawable(R.drawable.bg_tab_selected)
            binding.firstTextView.setTextColor(Color.parseColor("#FF797979"))
            binding.firstTextView.background = getDrawable(R.drawable.bg_tab_normal)
        } else {
            currentIcons = secondaryIcons
            binding.firstTextView.setTextColor(Color.parseColor("#FFB25400"))
            binding.firstTextView.background = getDrawable(R.drawable.bg_tab_selected)
            binding.secondTextView.setTextColor(Color.parseColor("#FF797979"))
            binding.secondTextView.background = getDrawable(R.drawable.bg_tab_normal)
        }

        // 根据位置显示左右按钮
        if (pageIndex == currentIcons.size - 1)  {
            binding.sixthImageView.visibility = View.INVISIBLE
            binding.fifthImageView.visibility = View.VISIBLE
        } else if (pageIndex == 0) {
            binding.fifthImageView.visibility = View.INVISIBLE
            binding.sixthImageView.visibility = View.VISIBLE
        } else {
            binding.fifthImageView.visibility = View.VISIBLE
            binding.sixthImageView.visibility = View.VISIBLE
        }

        // 更新icon
        if (type == 0) {
            binding.writeView.setIndex(pageIndex)
            binding.iconView.setIndex(pageIndex)
        } else {
            // The second group's indices run from 24 to 46.
            binding.writeView.setIndex(pageIndex + 24)
            binding.iconView.setIndex(pageIndex + 24)
        }

        // Requires pageIndex to be within 0 until currentIcons.size, and otherwise the array
        // access throws.
        binding.firstImageView.setBackgroundResource(currentIcons[pageIndex])

        // Deferred with post, so getIcon is read after WriteView has processed the setIndex call
        // above.
        binding
            .writeView.post {
                syncPreview()
            }

        // 载入完成回调
        binding.writeView.setReady(object : WriteView.ReadyListener {
            // Copies the start and end guide points that WriteView reports once the letter is
            // loaded.
            override fun onReady(preX: Float, preY: Float, endX: Float, endY: Float) {
                binding.iconView.preX = preX
                binding.iconView.preY = preY
                binding.iconView.endX = endX
                binding.iconView.endY = endY
                binding.iconView.invalidate()

            }
        })

        // 移动/引导回调
        binding.writeView.setMove(object : WriteView.MoveListener {
            // Only the start point moves here, and the end point stays as last set.
            override fun onMove(preX: Float, preY: Float) {
                binding.iconView.preX = preX
                binding.iconView.preY = preY
                binding.iconView.invalidate()
            }

            override fun onGuideChanged(preX: Float, preY: Float, endX: Float, endY: Float) {
                binding.iconView.preX = preX
                binding.iconView.preY = preY
                binding.iconView.endX = endX
                binding.iconView.endY = endY
                binding.iconView.invalidate()
            }

            // Hides the guide until hint, reset or a page change makes it visible again.
            override fun onFinish() {
                binding.iconView.visibility = View.INVISIBLE
                Toast.makeText(this@WriteActivity, getString(R.string.write_finish_tip), Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Runs on every return to the screen, for example after the service description page, passing
     * showOverlay and hideOverlay as the two callbacks.
     */
    override fun onResume() {
        super.onResume()
        JniLib.m(
            this,
            {
                showOverlay()
            },
            {
                hideOverlay()
            }
        )
    }


    /**
     * Holds the activity strongly for toasts, login and its lifecycleScope.
     */
    private class PurchaseResultCallback(
    private val analytics: EcommerceBuriedPoint?,
    private val activity: WriteActivity
) : PurchaseCallback {

    /**
     * Code -3 is logged as NoLogin and returns the result of startLogin instead of calling super.
     * Every other code shows msg as a toast and then delegates to super.
     */
    override suspend fun onPlaceOrderErrorSuspend(code: Int, msg: String?): Any? {
        when (code) {
            -3 -> {
                Log.e("TAG", "onPlaceOrderErrorSuspend: NoLogin")
                return PaymentHelper.startLogin(activity)
            }
            else -> {
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
                Log.e("TAG", "onPlaceOrderErrorSuspend: !NoLogin")
            }
        }
        return super.onPlaceOrderErrorSuspend(code, msg)
    }


    /**
     * analytics may be null, so reporting is skipped in that case.
     */
    override fun onPlaceOrderSuccess(orderData: OrderData) {
        Log.e("TAG", "onPlaceOrderSuccess: 111")
        analytics?.orderSuccess()
        // 下单成功
    }

    /**
     * The error code is reported as a string along with the message.
     */
    override fun onPlaceOrderError(code: Int, errorMsg: String) {
        Log.e("TAG", "onPlaceOrderError: 222")
        // 下单失败
        analytics?.orderFail(code.toString(), errorMsg)
    }



    /**
     * Codes 1000 and 3001 are handled as success, 1001 as cancel, 1006 and 2005 with no action,
     * and any other code as failure.
     */
    override fun onPurchaseResult(purchaseResult: PurchaseResult) {
        when(purchaseResult.code) {
            1000, 3001 -> {
                BuriedPointFactory.tracker().onPaySuccess()
                // 支付成功
                analytics?.paySuccess()
                Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show()
                BuriedPointFactory.create("one_succeed", null).putParam("OneSucceed", "单次支付成功").submit()
                // Launched in the activity's scope, so the check stops if the activity is
                // destroyed.
                activity.lifecycleScope.launch { OrderChecker.check() }
            }
            1001 -> {
                // 取消
                analytics?.payCancel()
                Toast.makeText(activity, "支付取消" , Toast.LENGTH_SHORT).show()
                BuriedPointFactory.create("one_fail", null).putParam("OneFail", "单次支付取消").submit()
            }
            1006, 2005 -> {
                // ignore
            }
            else -> {
                // 支付失败
                analytics?.payFail(purchaseResult.code.toString(), purchaseResult.msg)
                Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show()
                BuriedPointFactory.create("one_fail", null).putParam("OneFail", "单次支付失败").submit()
            }
        }
    }
}
}
