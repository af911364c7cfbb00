/*
 * Drives a membership purchase screen: it wires click handlers onto the views a MemContract
 * supplies, observes product lists and subscription results from PurchaseViewModel, and turns the
 * chosen ProductDataV2 into a PurchaseReq for PaymentHelper. bindView must run first, because it
 * registers this object as a lifecycle observer, stores the view and starts a loop that restores
 * the account and re-queries products whenever the activity reaches RESUMED. Product lists are
 * filtered on an IO thread through MemCallbacks, then applied to the adapter on the main thread.
 * Purchases run as coroutines in the activity's lifecycle scope, take a payment method from the
 * status store or a dialog, and on success check the session before finishing with result 0.
 * exitReason is shared state that the back, login and payment paths overwrite and that onDestroy
 * reports.
 */
package com.ralbenex.accountservices.logic.viewCtl.mem

import android.text.Html
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.View
import android.view.View.OnClickListener
import android.widget.TextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.login.AccountSdk
import com.ralbenex.accountservices.logic.LoginHelper
import com.ralbenex.accountservices.logic.Mem
import com.ralbenex.accountservices.logic.OrderChecker
import com.ralbenex.accountservices.logic.R
import com.ralbenex.accountservices.logic.viewCtl.mem.dialog.ChooseDialog
import com.ralbenex.accountservices.logic.viewCtl.mem.google.GoogleSubDescActivity
import com.ralbenex.accountservices.logic.viewmodel.AccountViewModel
import com.ralbenex.accountservices.logic.viewmodel.PurchaseViewModel
import com.ralbenex.accountservices.logic.web.agreement.SubAgreementAct
import com.ralbenex.accountservices.logic.web.servicesdesc.MbServiceDescAct
import com.ralbenex.accountservices.moudle.v2.OrderData
import com.ralbenex.accountservices.moudle.v2.ProductDataV2
import com.ralbenex.accountservices.proxy.req.PurchaseReq
import com.ralbenex.commonbase.base.act.BaseActivity
import com.ralbenex.analytics.buriedpoint.EcommerceBuriedPoint
import com.chad.library.adapter.base.listener.OnItemClickListener
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import purchase.PurchaseCallback
import purchase.PurchaseResult
import productconfig.ProductId
import account.data.AccountManager
import payment.PaymentHelper
import click.ClickGuard
import tracking.BuriedPointFactory
import device.DeviceInfo
import log.Logger
import richtext.toRichText

/**
 * Lifecycle observer that owns no views of its own; every view access goes through memView, so
 * handlers that fire before bindView do nothing.
 */
internal class MemViewController(
    val activity: BaseActivity,
    private val productAdapter: BaseProductAdapter,
    private val accountViewModel: AccountViewModel,
    private val purchaseViewModel: PurchaseViewModel
) : DefaultLifecycleObserver {
    private val tag = "MemViewController"
    /**
     * Set in bindView; the click handlers and bindProductInfo read it, and each of them returns or
     * skips its work while it is null.
     */
    private var memView: MemContract? = null
    /**
     * Optional hooks: it is told of each product query, filters incoming lists and can veto
     * applying them.
     */
    private var productInfoReqUpdate: MemCallbacks? = null
    /**
     * Created in bindView from the subscription config; when the config returns null, all tracking
     * calls are skipped.
     */
    private var analyticsTracker: EcommerceBuriedPoint? = null

    /**
     * Consulted in backClick before the activity result is set, so an intercepted click leaves
     * both the result and exitReason unchanged.
     */
    var backInterceptor: (() -> Boolean)? = null // 如果返回 true，表示已处理，不再返回上一页

    /**
     * Lazy so the activity's lifecycleScope is first read when a coroutine is launched, not during
     * construction.
     */
    private val scope: LifecycleCoroutineScope by lazy { activity.lifecycleScope }

    /**
     * Starts as a no-op and is called with every PurchaseResult before the result code is
     * dispatched.
     */
    private var purchaseResultCallback: (PurchaseResult) -> Unit = {
    }

    /**
     * Replaceable source of the current product; item clicks and purchase clicks both read it
     * instead of querying the adapter directly.
     */
    var productProvider: () -> ProductDataV2? = {
        getCurrentProduct()
    }

    /**
     * Any exception from the adapter, including a failed cast of the selected item, is printed and
     * yields null, so callers treat it as no product.
     */
    private fun getCurrentProduct(): ProductDataV2? {
        return try {
            productAdapter.getSelectedItem() as ProductDataV2?
        } catch (ex: Exception) {
            ex.printStackTrace()
            null
        }
    }

    /**
     * Reported by onDestroy; it keeps this default unless the back button, a failed login or a
     * successful payment overwrites it first.
     */
    var exitReason = "SideslipBack"

    /**
     * Read once at construction; it decides button texts, agreement visibility, the restore button
     * and the payment method.
     */
    private val isGoogle = AccountSdk.instance.statusStore.isGooglePlay()

    /**
     * 构造内购配置
     */
    private val purchaseConfig: ProductId by lazy { initialProductInfoRequest() }

    /**
     * Result 2 is set before finish so the caller receives it instead of the result 1 set in
     * bindView.
     */
    private val backClick = OnClickListener {

        if (ClickGuard.isFastClick()) return@OnClickListener
        if (backInterceptor?.invoke() == true) return@OnClickListener

        activity.setResult(2)
        exitReason = "BtnBack"
        Logger.i("CheckFastClick!!")
        activity.finish()
    }

    /**
     * Lets taps on the whole agreement row toggle the checkbox.
     */
    private val agreementClick = OnClickListener {
        memView?.apply {
            agreementCheckBox().isChecked = !agreementCheckBox().isChecked
        }
    }

    /**
     * A handler registered in the agreement config takes precedence; only without one is the
     * built-in agreement screen opened.
     */
    private val agreementContentClick = OnClickListener {
        if (ClickGuard.isFastClick()) return@OnClickListener
        val callback = AccountSdk.instance.agreementConfig.agreementHandler
        if (callback != null) callback.invoke()
        else {
            activity.startActivity(SubAgreementAct::class.java)
        }
    }

    /**
     * Google Play builds open a different subscription description screen from other builds.
     */
    private val subscriptionDetailsClick = OnClickListener {
        if (ClickGuard.isFastClick()) return@OnClickListener
        if (isGoogle) {
            activity.startActivity(GoogleSubDescActivity::class.java)
        } else {
            activity.startActivity(MbServiceDescAct::class.java)
        }
    }

    private val restoreClick = OnClickListener {
        if (ClickGuard.isFastClick()) return@OnClickListener
        // Restoring suspends on the network, so it runs in the lifecycle scope rather than on the
        // click itself.
        launchInScope { restoreVip() }
    }

    /**
     * The listener's own arguments are ignored; the product comes from productProvider, and
     * bindProductInfo returns early on null.
     */
    private val productItemClick =
        OnItemClickListener { _, _, _ ->
            val product: ProductDataV2? = productProvider.invoke()
            product?.let {
                analyticsTracker?.productClick(product.subject ?: "null")
            }
            bindProductInfo(product)
        }

    /**
     * Ignored when no product is available; subscriptions outside Google Play also require the
     * agreement box, which bindProductInfo unticks on every product change.
     */
    private val purchaseClick = OnClickListener {
        if (ClickGuard.isFastClick()) return@OnClickListener

        val product = productProvider.invoke() ?: return@OnClickListener

        memView?.apply {
            if (product.isSub) {
                if (!agreementCheckBox().isChecked && !isGoogle) {
                    activity.showToastRes(R.string.mem_tick_agreement)
                    return@OnClickListener
                }
            }
        }

        startPurchase(product)
    }

    private val productListObserver = Observer<List<ProductDataV2>?> {
        // 处理产品列表的观察者逻辑
        handleProductUpdate(it)
    }

    /**
     * Starts the filtering on Dispatchers.IO; launchLoadProducts switches back to Main before
     * touching the adapter.
     */
    private fun handleProductUpdate(list: List<ProductDataV2>?) {
        // 在后台线程筛选产品列表
        activity.lifecycleScope.launch(Dispatchers.IO) { launchLoadProducts(list) }
    }

    private val subUpdateObserver = Observer<Boolean?> {
        // 处理订阅更新的观察者逻辑
        handleSubscriptionUpdate(it)
    }

    /**
     * On Google Play any emission, whatever its value, finishes the activity; on other builds
     * emissions have no effect.
     */
    private fun handleSubscriptionUpdate(it: Boolean?) {
        if (isGoogle) {
            Logger.i("activity.finish() isGoogle")
            activity.finish()
            return
        }
    }

    fun bindView(view: MemContract) {
        // Registered first so onDestroy runs and reports exitReason even if later setup steps
        // return early.
        activity.lifecycle.addObserver(this)

        // 获取分析追踪器的实例
        AccountSdk.instance.subscriptionConfig.createBuriedPoint(activity)?.let {
            analyticsTracker = it
        }

        // 在页面进入时发送来源页面信息
        analyticsTracker?.trackSource(Mem.getInstance().fromSourcePage)


        // Default result for the caller until the back button sets 2 or a purchase sets 0.
        activity.setResult(1)

        this.memView = view

        //设置列表样式
        memView?.productList()?.let {
            // A layout manager supplied by the view wins; otherwise the products scroll
            // horizontally.
            it.layoutManager = memView?.createLayoutManager() ?: LinearLayoutManager(
                activity,
                RecyclerView.HORIZONTAL,
                false
            )
            it.adapter = productAdapter

            productAdapter.setOnItemClickListener(productItemClick)
        }
        memView?.purchaseButton()?.setOnClickListener(purchaseClick)
        // With showBackButton off, the button is hidden only when remote config explicitly returns
        // false; a missing remote config keeps it visible.
        if (!AccountSdk.instance.agreementConfig.showBackButton) {
            // 使用远程配置控制返回按钮显示
            memView?.backButton()?.visibility =
                if (AccountSdk.instance.remoteConfig?.getMemBackBtnVisible() == false) {
                    View.INVISIBLE // 配置为不显示，则隐藏
                } else {
                    View.VISIBLE // 配置为显示或未配置，则显示
                }
        } else {
            // 直接显示返回按钮
            memView?.backButton()?.visibility = View.VISIBLE
        }
        memView?.backButton()?.setOnClickListener(backClick)

        memView?.agreementLayout()?.setOnClickListener(agreementClick)
        memView?.agreementText()?.text =
            toRichText(activity.getString(R.string.mem_agreement))
        memView?.agreementText()?.setOnClickListener(agreementContentClick)
        memView?.serviceText().let {
            if (isGoogle) {
                it?.text = activity.getString(R.string.mem_google_service_desc)
            } else {
                it?.text = toRichText(activity.getString(R.string.mem_service_desc))
            }
            it?.setOnClickListener(subscriptionDetailsClick)
        }
        memView?.restoreButton()?.let {
            // The underline is applied only when the restore view is a TextView; other view types
            // keep their own content.
            if (it is TextView) {
                it.text = Html.fromHtml("<u>${activity.getString(R.string.mem_restore)}</u>", 0)
            }
            // The restore button is shown only on Google Play builds.
            it.visibility = if (isGoogle) View.VISIBLE else View.GONE
            it.setOnClickListener(restoreClick)
        }


        // Both observers are tied to the activity, so LiveData stops delivering updates once it is
        // destroyed.
        purchaseViewModel.productList().observe(activity, productListObserver)
        purchaseViewModel.subscribeResult().observe(activity, subUpdateObserver)
        val config = purchaseConfig
        // Each supported config type maps to its own tip string; any other type leaves tipText as
        // the layout defines it, and bindProductInfo later sets its visibility from isSub.
        if (config.type() == 32) {
            view.tipText().visibility = View.VISIBLE
            view.tipText().setText(R.string.mem_tip_alipay_sub)
        } else if (config.type() == 4) {
            view.tipText().visibility = View.VISIBLE
            view.tipText().setText(R.string.mem_tip_4)
        } else if (config.type() == 16) {
            view.tipText().visibility = View.VISIBLE
            view.tipText().setText(R.string.mem_tip_16)
        } else if (config.type() == 64) {
            view.tipText().visibility = View.VISIBLE
            view.tipText()
                .setText("${activity.getString(R.string.mem_tip_64)}\n${activity.getString(R.string.mem_tip_64_more)}")
        }

        activity.lifecycleScope.launch {
            // Each time the activity resumes, the account is restored and products are re-queried;
            // the block is cancelled when the activity drops below RESUMED.
            activity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                accountViewModel.restoreAccount {
                }
                refresh()
            }
        }
    }

    //需要重新触发查询商品信息
    fun refresh() {
        // The callback is notified before querying; results arrive asynchronously through
        // productListObserver.
        productInfoReqUpdate?.onRequest(purchaseConfig)
        purchaseViewModel.queryProducts(purchaseConfig)
    }

    fun startPurchase(productData: ProductDataV2) {
        launchInScope {
            buildAndPurchase(productData)
        }
    }

    fun setProductInfoReqUpdate(productInfoReqUpdate: MemCallbacks) {
        this.productInfoReqUpdate = productInfoReqUpdate
    }

    /**
     * For example, on Google Play a subscription without a button text gets the subscribe string
     * "Subscribe" plus the description "$9.99/month" (length 11): the combined text has length 21,
     * and its last 11 characters, from index 10 on, are drawn at half size.
     */
    fun bindProductInfo(productData: ProductDataV2?) {
        if (productData == null) return
        if (productData.isEmpty()) return
        val memView = memView ?: return
        // The discount description replaces the plain description only when the product has a
        // discount and that text is non-empty.
        memView.descText().text = productData.discount?.discountDesc
            ?.takeIf { productData.isHasDiscount && it.isNotEmpty() } ?: productData.desc
        // Button text priority: discount button text, then the product's own button text, then the
        // buy string for one-off products, then the subscribe string.
        memView.purchaseButton().text = run {
            val buttonDesc = productData.discount?.buttonDesc
            if (productData.isHasDiscount && !buttonDesc.isNullOrBlank()) {
                toRichText(buttonDesc)
            } else if (!productData.buttonDesc.isNullOrBlank()) {
                productData.buttonDesc?.let { toRichText(it) }
            } else if (!productData.isSub) {
                activity.getString(R.string.mem_buy)
            } else {
                val text = activity.getString(R.string.mem_subscribe)
                if (isGoogle) {
                    val totalLength = memView.descText().text.length

                    if (memView.descText().text.isNotBlank()) {
                        val splitText = "$text\n${memView.descText().text}"
                        val spannableString = SpannableString(splitText)

                        spannableString.setSpan(
                            RelativeSizeSpan(0.5f),
                            spannableString.length - totalLength,
                            spannableString.length,
                            0
                        )
                        spannableString
                    } else {
                        text
                    }
                } else {
                    text
                }
            }
        }


        memView.agreementLayout().visibility =
            if (productData.isSub && isGoogle.not()) View.VISIBLE else View.GONE
        memView.tipText().visibility = if (productData.isSub) View.VISIBLE else View.GONE

        // Unticked on every product change so that consent must be given again for the newly shown
        // product.
        memView.agreementCheckBox().isChecked = false

    }


    override fun onDestroy(owner: LifecycleOwner) {
        //添加页面退出的埋点
        analyticsTracker?.unsubscribe(exitReason)
        super.onDestroy(owner)
    }

    /**
     * Suspends until the dialog either reports a method or is dismissed, which yields 0;
     * CompletableDeferred keeps only the first value, so a dismissal after a choice is ignored.
     */
    private suspend fun chooseMethod(productData: ProductDataV2): Int {
        val deferred = CompletableDeferred<Int>()
        withContext(Dispatchers.Main) {
            chooseDialog.setProductData(productData)
            chooseDialog.show()
            chooseDialog.setDismissCallback {
                deferred.complete(0)
            }
            chooseDialog.setPaymentCallback {
                deferred.complete(it)
            }
        }
        return deferred.await()
    }

    /**
     * Created on first use in chooseMethod, which runs on the main thread.
     */
    private val chooseDialog: ChooseDialog by lazy { createChooseDialog() }

    /**
     * The login callback only fires when the payment flow reports that login is required; types 64
     * and 2 show all products, and type 16 copies the member, discount and uninstall lists only
     * when the buried-point flag is on, skipping any null list.
     */
    private fun initialProductInfoRequest(): ProductId {
        val builder = ProductId.newBuilder()
        val config =
            builder.setForceLogin(false).setOnLoginRequired { loginForConfig() }

        //此处做配置项兼容处理
        if (config.type() == 64 || config.type() == 2) {
            config.setShowAll(true)
        } else if (config.type() == 16) {
            val remoteConfig = AccountSdk.instance
            if (remoteConfig.subscriptionConfig.isPurchaseBuriedPointEnabled) {
                remoteConfig.subscriptionConfig.apply {
                    memberList?.let {
                        config.setMemberList(
                            it
                        )
                    }
                    discountList?.let { config.setDiscountList(it) }
                    uninstallMenuList?.let {
                        config.setUninstallMenuList(
                            it
                        )
                    }
                }
            }
        }

        // Applied regardless of config type.
        config.setShowMemberEntry(AccountSdk.instance.subscriptionConfig.isShowMemberEntry)

        return config
    }

    /**
     * The try covers the toast and the launch; the login itself runs later inside the coroutine.
     */
    private fun loginForConfig() {
        try {
            activity.showToastRes(R.string.mem_login_needed)
            launchInScope()
            {
                loginCheck()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private suspend fun loginCheck() {
        val loginResult = LoginHelper.start(activity, activity, activity.activityResultRegistry)
        // Any login result other than 888 finishes the screen with exitReason LoginBack.
        if (loginResult != 888) {
            exitReason = "LoginBack"
            Logger.i("activity.finish() LoginBack")
            activity.finish()
        }
    }

    /**
     * On failure the server message is shown, or an empty toast when the message is null.
     */
    private suspend fun restoreVip() {
        val result = AccountManager.getInstance().restoreVip()
        if (result.ifSuccess) {
            restoreSucceeded()
        } else {
            // 将 VIP 恢复失败的错误信息通过 Toast 显示给用户
            Logger.i("getRestoreVipView: ${result.message}")
            activity.showToast(result.message.orEmpty())
        }
    }

    private fun restoreSucceeded() {
        // 将恢复成功的消息通过 Toast 显示给用户
        activity.showToastRes(R.string.mem_restored)
    }

    /**
     * The list is copied before filtering; with a null list or no callback set, the filtered
     * result is null.
     */
    private suspend fun launchLoadProducts(list: List<ProductDataV2>?) {
        val adapt = if (list != null) productInfoReqUpdate?.filterList(list.toList()) else null
        withContext(Dispatchers.Main) { applyProducts(adapt, list) }
    }

    private fun applyProducts(adapt: List<ProductDataV2>?, list: List<ProductDataV2>?) {
        // The callback may veto the update after filtering, leaving the adapter unchanged.
        if (productInfoReqUpdate?.shouldIntercept(adapt) == true) return

        if (list != null) {
            // 设置产品列表
            productAdapter.setList(adapt)
            // Selects the first item when the adapter reports isSelected(-1), tracking it twice:
            // once plain and once with the default prefix.
            if (list.isNotEmpty() && productAdapter.isSelected(-1)) {
                productAdapter.selectPosition(0)
                (productAdapter.getSelectedItem() as ProductDataV2?)?.apply {
                    analyticsTracker?.productClick(subject ?: "null")
                    analyticsTracker?.productClick("默认-" + (subject ?: "null"))
                }
            }
            bindProductInfo(productAdapter.getSelectedItem() as ProductDataV2?)
        }
    }

    private suspend fun buildAndPurchase(productData: ProductDataV2) {
        // The request is built off the main thread; null means the user dismissed the method
        // dialog, so no order is placed and nothing is tracked.
        val req = withContext(Dispatchers.Default) { buildPurchaseReq(productData) } ?: return
        Logger.d("req.setPayMethod: ", (req.payMethod).toString(), (req.purchaseClass).toString(), req.productName)

        // 执行购买操作

        analyticsTracker?.productOrder(productData.subject ?: "null")

        // 在主线程中执行购买操作
        withContext(Dispatchers.Main) {
            PaymentHelper.purchase(activity, req,
                object : PurchaseCallback {

                    // Status -3 starts login through PaymentHelper; any other status shows the
                    // message and falls back to the default handling.
                    override suspend fun onPlaceOrderErrorSuspend(status: Int, message: String?): Any? {
                        when (status) {
                            -3
                            -> return PaymentHelper.startLogin(activity)

                            else -> {
                                activity.showToast(message.orEmpty())
                                return super.onPlaceOrderErrorSuspend(status, message)
                            }
                        }
                    }

                    override fun onPlaceOrderSuccess(orderData: OrderData) {
                        analyticsTracker?.orderSuccess()

                        // Missing device id, order number or subject are reported as the text
                        // "null".
                        BuriedPointFactory.tracker()
                            .reportOrder(DeviceInfo.deviceId ?: "null"
                                , orderData.orderNo ?: "null"
                                , productData.subject ?: "null"
                                , "${productData.price}")

                    }

                    override fun onPlaceOrderError(statusCode: Int, errorMsg: String) {
                        analyticsTracker?.orderFail(statusCode.toString(), errorMsg)
                    }

                    override fun onPurchaseResult(result: PurchaseResult) {
                        purchaseResultCallback.invoke(result)

                        // Codes 1000 and 3001 run the success flow, 1001 tracks a cancel, 1006 and
                        // 2005 re-check orders, and any other code is tracked as a payment
                        // failure.
                        when (result.code) {
                            1000 -> {
                                launchInScope { purchaseSucceeded(productData) }
                            }

                            1001 -> {
                                analyticsTracker?.payCancel()
                            }

                            3001 -> {
                                launchInScope { purchaseSucceeded(productData) }
                            }

                            1006 -> {
                                launchInScope { reloadAccount() }
                            }

                            2005 -> {
                                launchInScope { reloadAccount() }
                            }

                            else -> {
                                analyticsTracker?.payFail(result.code.toString(), result.msg ?: "null")
                                result.msg
                            }
                        }

                    }
                })
        }

    }

    /**
     * Products of type 1001 stop after setting result 0 and do not finish the activity; all other
     * types wait one second, refresh session and orders, and finish at once if the user is now a
     * member, or else wait another 1.5 seconds and check the session again before finishing.
     */
    private suspend fun purchaseSucceeded(productData: ProductDataV2) {
        activity.showLoading()

        BuriedPointFactory.tracker()
            .onPaySuccess()

        if (productData.productType != 1001) {
            delay(1000)
        } else {
            activity.hideLoading()
            analyticsTracker?.paySuccess()
            exitReason = "PayBack"
            activity.setResult(0)
            return
        }

        accountViewModel.checkSession()
        OrderChecker.check()

        if (Mem.isMember(activity)) {

            Logger.i("onPurchase: 会员，不次查询")
            activity.hideLoading()
            activity.setResult(0)
            analyticsTracker?.paySuccess()
            exitReason = "PayBack"
            activity.finish()
            return
        }

        delay(1500)
        accountViewModel.checkSession()
        activity.hideLoading()
        activity.setResult(0)

        analyticsTracker?.paySuccess()
        exitReason = "PayBack"

        activity.finish()
    }

    /**
     * Only re-checks orders; the session and the screen are left as they are.
     */
    private suspend fun reloadAccount() {
        //检查订单
        OrderChecker.check()
    }

    /**
     * The payment method is chosen in priority order, and the first supported method returns:
     * Google Play gives 9, then 7, then 3, then payType 12 gives 8.
     */
    private suspend fun buildPurchaseReq(
        product: ProductDataV2
    ): PurchaseReq? {

        val statusStore = AccountSdk.instance.statusStore

        val req = PurchaseReq().apply {

            showLoadDialog = true
            showToast = true
            productDataV2 = product

            product.pid?.let { productId = it.toInt().toString() }

            productName = product.subject + "-" + product.title
            productPrice = product.price

            // Types 1001, 1002 and unknown types give price type 0, 1201 gives 1 and 1101 gives 2.
            priceType = when {
                product.productType == 1001 -> 0
                product.productType == 1002 -> 0
                product.productType == 1201 -> 1
                product.productType == 1101 -> 2
                else -> 0
            }
            product.payType?.let { payType = it.toInt() }
        }

        // 根据不同的状态设置支付方式
        if (statusStore.isGooglePlay()) {
            req.payMethod = 9
            return req
        }

        when {
            statusStore.supportsPayMethod7() -> {
                req.payMethod = 7
                return req
            }
        }

        if (statusStore.supportsPayMethod3()) {
            req.payMethod = 3
            return req
        }


        product.payType?.let {
            if (it == 12) {
                req.payMethod = 8
                return req
            }
        }


        // When method 1 or method 2 is unsupported, methods 4, 5, 1 and 2 are tried in that order,
        // and the request may leave with no method set; only when both 1 and 2 are supported does
        // the user choose in the dialog.
        if (!statusStore.supportsPayMethod1() || !statusStore.supportsPayMethod2()) {
            when {
                statusStore.supportsPayMethod4() -> {
                    req.payMethod = 4
                    return req
                }

                statusStore.supportsPayMethod5() -> {
                    req.payMethod = 5
                    return req
                }

                statusStore.supportsPayMethod1() -> {
                    req.payMethod = 1
                    return req
                }

                statusStore.supportsPayMethod2() -> {
                    req.payMethod = 2
                    return req
                }
            }
            return req
        }

        val method = chooseMethod(product)
        // A dismissed dialog returns 0, which cancels the purchase by returning null.
        if (method == 0) {
            Logger.w("no choose method")
            return null
        }

        req.payMethod = method

        return req
    }

    private fun createChooseDialog(): ChooseDialog = ChooseDialog(activity)

    /**
     * Every coroutine here runs in the activity's lifecycle scope, so it is cancelled when the
     * activity is destroyed.
     */
    private fun launchInScope(block: suspend () -> Unit) {
        scope.launch {
            block()
        }
    }


}
