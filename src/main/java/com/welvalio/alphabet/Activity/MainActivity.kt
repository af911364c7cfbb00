/*
 * Runs the home screen. onCreate inflates the view binding, shows a banner ad and a rotating image
 * carousel, and wires each tile to a feature screen. Some tiles first go through
 * JniLib.checkMembership and then show an interstitial ad, show an upgrade dialog, or just open
 * the screen. The upgrade dialog calls startPurchaseFlow, which looks up one product, builds a
 * PurchaseReq on a background dispatcher and hands it to PaymentHelper; the callback reports the
 * outcome through toasts and tracking events. If the app is not marked as rated, initData runs 30
 * seconds after creation and may show a rating dialog based on remote config.
 */
package com.welvalio.alphabet.Activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.login.AccountSdk
import payment.PaymentHelper
import params.ProductId
import app.remote.ConfigStore
import app.strings.ListUtils
import app.strings.StatusBarHelper
import tracking.BuriedPointFactory
import widget.PointHintView
import com.belroro.ads.AdsUtils
import com.ralbenex.accountservices.JniLib
import com.ralbenex.accountservices.logic.OrderChecker
import com.ralbenex.accountservices.logic.Mem
import com.ralbenex.accountservices.logic.web.servicesdesc.MbServiceDescAct
import com.ralbenex.accountservices.moudle.v2.OrderData
import com.ralbenex.accountservices.moudle.v2.ProductDataV2
import com.ralbenex.accountservices.proxy.req.PurchaseReq
import com.jude.rollviewpager.adapter.StaticPagerAdapter
import com.welvalio.alphabet.App
import com.welvalio.alphabet.R
import com.welvalio.alphabet.databinding.ActivityMainBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import purchase.PurchaseCallback
import purchase.PurchaseResult
import org.json.JSONException
import org.json.JSONObject
import java.util.Random
import com.welvalio.alphabet.Activity.AlphabetCard
import com.welvalio.alphabet.Activity.AlphabetForm
import com.welvalio.alphabet.Activity.Game
import com.welvalio.alphabet.Activity.JubaoActivity
import com.welvalio.alphabet.Activity.Question
import com.welvalio.alphabet.Activity.Recitation
import com.welvalio.alphabet.Activity.Recongize
import com.welvalio.alphabet.Activity.Rule
import com.welvalio.alphabet.Activity.VoiceBookActivity
import com.welvalio.alphabet.Activity.WriteActivity
import com.welvalio.alphabet.Activity.set

class MainActivity : AppCompatActivity() {
    /**
     * Image resource lists for the carousel, filled in setupCarousel; only one of the two is
     * handed to the adapter.
     */
    private var bannerImagesA: List<Int>? = null
    private var bannerImagesB: List<Int>? = null
    private val buriedPoint = AccountSdk.instance.getBuriedPointFactory().create(this)
    /**
     * Fixed product looked up by startPurchaseFlow through getProductId.
     */
    private val productId: ProductId = ProductId.of("vip_sub_permanent2")
    /**
     * First product returned by the last successful query in startPurchaseFlow; stays null until
     * then, or when the query returns no items.
     */
    private var productData: ProductDataV2? = null

    /**
     * Assigned in onCreate before any listener or onResume touches it, so no other method may run
     * before onCreate.
     */
    private lateinit var binding: ActivityMainBinding

    /**
     * The dialog is not cancelable, so only one of its three buttons closes it.
     */
    fun showGradeDialog() {
        val dialog = Dialog(this, R.style.a)
        dialog.setContentView(R.layout.D)
        dialog.setCancelable(false)
        // Marks the app as rated even when no store is found. Later launches then skip the delayed
        // initData call in onCreate.
        dialog.findViewById<View>(R.id.H1).setOnClickListener {
            dialog.dismiss()
            if (isMarketAvailable(this)) {
                openAppStore()
            } else {
                Toast.makeText(this, "无法找到应用商店", Toast.LENGTH_SHORT).show()
            }
            ListUtils.setRated(true)
        }
        // Dismisses and opens the Question screen without marking the app as rated, so the dialog
        // can be scheduled again on a later onCreate.
        dialog.findViewById<View>(R.id.F1).setOnClickListener {
            dialog.dismiss()
            startActivity(
                    Intent(
                            this, Question::class.java
                    )
            )
        }
        // Plain dismiss; the rated flag stays unset.
        dialog.findViewById<View>(R.id.f0).setOnClickListener { dialog.dismiss() }
        // Skips showing a window on an activity that is already going away.
        if (!isFinishing) dialog.show()
        Log.e("showGradeDialog", "297")
    }

    fun isMarketAvailable(context: Context): Boolean {
        val intent = Intent()
        intent.data = Uri.parse("market://details?id=android.browser")
        val resolveInfoList = context.packageManager.queryIntentActivities(
                intent, PackageManager.MATCH_DEFAULT_ONLY
        )
        return !resolveInfoList.isEmpty()


    }

    /**
     * Shows an interstitial ad and only logs its lifecycle events; screen navigation does not wait
     * for these callbacks.
     */
    fun showAds() {

        // The two string literals are never equal, so the ad id passed is always "TT_ADS".
        AdsUtils.showInterstitial(
                if ("qq" == "huawei") "HW_ADS" else "TT_ADS", this,
                object : AdsUtils.InterstitialListener {
                    override fun onAdLoaded() {
                        Log.d("showInsert", "showInsert" +
                                "广告相关的资源已经加载完毕")
                    }

                    override fun onAdError(vararg data: Any?) {
                        Log.d("showInsert", "showInsert" + "插屏广告加载失败" + data)
                    }

                    override fun onAdClick() {
                        Log.d("showInsert", "showInsert" + "插屏广告被点击")
                    }

                    override fun onAdClose() {
                        Log.d("showInsert", "showInsert" + "广告消失")
                    }

                    override fun onAdShow() {
                        Log.d("showInsert", "showInsert" + "显示成功")
                    }

                })
    }

    //获取随机数
    fun nextRandomNumber(): Int {
        val rand = Random()
        // nextInt(100) yields 0..99, so the result is in 1..100 inclusive.
        val tempInt = rand.nextInt(100) + 1
        Log.d("随机数为", tempInt.toString() + "")
        return tempInt
    }

    /**
     * Opens this app's own store page; called from the grade dialog only after isMarketAvailable
     * returned true.
     */
    fun openAppStore() {
        val id: String = packageName
        val uri = Uri.parse("market://details?id=$id")
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        // Adds NEW_TASK so the store opens as its own task rather than on top of this activity's
        // stack.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            startActivity(goToMarket)
        } catch (e: Exception) {
            Toast.makeText(this, "无法找到应用商店", Toast.LENGTH_SHORT).show()
        }
        Log.e("toGrade", "328")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarHelper.setStatusBarColor(this, R.color.h)
        // Runs before initBanner and setupCarousel, whose banner list choice reads
        // App.useBannerSetA.
        App.onHomeCreated()
        // Adds the banner ad into binding.d only in the first membership outcome; see initBanner.
        MainActivity.initBanner(this@MainActivity, this@MainActivity, binding.d)
        setupCarousel()
        binding.l.setOnClickListener {
            startActivity(
                    Intent(
                            this@MainActivity, set::class.java
                    )
            )
        }
        binding.k.setOnClickListener {
            BuriedPointFactory.create("card", null).putParam("Card", "点击拼音卡").submit()
            // In the first membership outcome an interstitial is requested and AlphabetCard opens
            // at once; in the second it just opens.
            JniLib.checkMembership(this@MainActivity, {
                showAds()
                startActivity(Intent(this@MainActivity, AlphabetCard::class.java))
            }, {
                startActivity(Intent(this@MainActivity, AlphabetCard::class.java))
            })
        }
        binding.j.setOnClickListener {
            startActivity(
                    Intent(
                            this@MainActivity, AlphabetForm::class.java
                    )
            )
            BuriedPointFactory.create("table", null).putParam("Table", "点击拼音表").submit()
        }
        binding.b.setOnClickListener {
            startActivity(
                    Intent(
                            this@MainActivity, Recongize::class.java
                    )
            )
            BuriedPointFactory.create("read", null).putParam("Read", "点击爱识字").submit()
        }
        binding.o.setOnClickListener {
            startActivity(
                    Intent(
                            this@MainActivity, WriteActivity::class.java
                    )
            )
            BuriedPointFactory.create("write", null).putParam("Write", "点击写拼音").submit()
        }
        binding.e.setOnClickListener {
            BuriedPointFactory.create("rule", null).putParam("Rule", "点击声调规则").submit()
            JniLib.checkMembership(this@MainActivity, {
                showAds()
                startActivity(Intent(this@MainActivity, Rule::class.java))
            }, {
                startActivity(Intent(this@MainActivity, Rule::class.java))
            })
        }
        // Here the first outcome shows the upgrade dialog instead of opening Recitation, so the
        // screen opens only in the second outcome.
        binding.g.setOnClickListener {
            JniLib.checkMembership(this@MainActivity, {
                showUpgradeDialog()
            }, {
                startActivity(
                        Intent(
                                this@MainActivity, Recitation::class.java
                        )
                )
            })
            BuriedPointFactory.create("recite", null).putParam("Recite", "点击诗集朗诵").submit()
        }
        binding.c.setOnClickListener {
            JniLib.checkMembership(this@MainActivity, {
                showAds()
                startActivity(Intent(this@MainActivity, Game::class.java))
            }, {
                startActivity(Intent(this@MainActivity, Game::class.java))
            })
            BuriedPointFactory.create("game", null).putParam("Game", "点击拼音小闯关").submit()
        }
        binding.f.setOnClickListener {
            startActivity(
                    Intent(
                            this@MainActivity, JubaoActivity::class.java
                    )
            )
        }
        binding.m.setOnClickListener {
            BuriedPointFactory.create("listen", null).putParam("Listen", "点击宝贝听书").submit()
            JniLib.checkMembership(this@MainActivity, {
                showUpgradeDialog()
            }, {
                startActivity(
                        Intent(
                                this@MainActivity, VoiceBookActivity::class.java
                        )
                )
            })
        }
        // Asks the account SDK to refresh the current user; the empty trailing lambda ignores the
        // result.
        AccountSdk.instance.getUserManager(this).refreshUser(this, true) {
        }
        // Checked once per onCreate; the second outcome does nothing.
        JniLib.checkMembership(this, {
            Mem.openMem(this)
        }, {})
        // Schedules initData on this thread's looper after 30000 ms. onCreate runs on the main
        // thread, so Looper.myLooper() is non-null here. Once the rated flag is set, nothing is
        // scheduled.
        if (!ListUtils.isRated()) {
            Handler(Looper.myLooper()!!).postDelayed({
                initData()
            }, 30000)
        }
    }

    fun setupCarousel() {
        val focusColor = Color.BLUE
        val normalColor = Color.WHITE
        binding.i.setHintView(PointHintView(this, focusColor, normalColor))
        // Both lists hold six images, so carousel positions are 0..5 and each has a branch in the
        // click handler below.
        bannerImagesA = arrayListOf(
                R.mipmap.A1, R.mipmap.C1, R.mipmap.E1, R.mipmap.G1, R.mipmap.I1, R.mipmap.K1
        )
        bannerImagesB = arrayListOf(
                R.mipmap.B1, R.mipmap.D1, R.mipmap.F1, R.mipmap.H1, R.mipmap.J1, R.mipmap.L1
        )
        // Auto-advance every 5000 ms.
        binding.i.setPlayDelay(5000)
        // arrayListOf returns ArrayList, so this cast holds for either list.
        binding.i.setAdapter(BannerImageAdapter((if (App.useBannerSetA()) bannerImagesA else bannerImagesB) as ArrayList<Int>))
        // Positions 0 to 3 open their screens directly with no membership check, unlike the
        // matching tiles k and e in onCreate. Positions 4 and 5 repeat the checks of tiles g and
        // c.
        binding.i.setOnItemClickListener { position: Int ->
            when (position) {
                0 -> {
                    startActivity(Intent(this@MainActivity, AlphabetCard::class.java))
                    BuriedPointFactory.create("card", null).putParam("Card", "点击拼音卡").submit()
                }

                1 -> {
                    startActivity(
                            Intent(
                                    this@MainActivity, AlphabetForm::class.java
                            )
                    )
                    BuriedPointFactory.create("table", null).putParam("Table", "点击拼音表").submit()
                }

                2 -> {
                    startActivity(
                            Intent(
                                    this@MainActivity, Recongize::class.java
                            )
                    )
                    BuriedPointFactory.create("read", null).putParam("Read", "点击爱识字").submit()
                }

                3 -> {
                    startActivity(Intent(this@MainActivity, Rule::class.java))
                    BuriedPointFactory.create("rule", null).putParam("Rule", "点击声调规则").submit()
                }

                4 -> {
                    JniLib.checkMembership(this@MainActivity, {
                        showUpgradeDialog()
                    }, {
                        startActivity(
                                Intent(
                                        this@MainActivity, Recitation::class.java
                                )
                        )
                    })
                    BuriedPointFactory.create("recite", null).putParam("Recite", "点击诗集朗诵").submit()
                }

                5 -> {
                    JniLib.checkMembership(this@MainActivity, {
                        showAds()
                        startActivity(Intent(this@MainActivity, Game::class.java))
                    }, {
                        startActivity(Intent(this@MainActivity, Game::class.java))
                    })
                    BuriedPointFactory.create("game", null).putParam("Game", "点击拼音小闯关").submit()
                }
            }
        }
    }

    /**
     * Runs on every return to the screen, so the visibility of n and h follows the latest
     * membership result rather than the one seen in onCreate.
     */
    override fun onResume() {
        super.onResume()
        JniLib.checkMembership(this, {
            binding.n.visibility = View.VISIBLE
            binding.h.visibility = View.VISIBLE
        }, {
            binding.n.visibility = View.INVISIBLE
            binding.h.visibility = View.INVISIBLE
        })
    }

    fun getProductData(): ProductDataV2? {
        return productData
    }

    fun setProductData(productData: ProductDataV2?) {
        this.productData = productData
    }

    /**
     * Runs on lifecycleScope, so the coroutine is cancelled when the activity is destroyed. Steps
     * in order: query products, keep the first, build the request on Dispatchers.Default, then
     * start the purchase with a callback.
     */
    fun startPurchaseFlow() {
        lifecycleScope.launch {
            val productId = getProductId()

            val result: Result<List<ProductDataV2>?> =
                PaymentHelper.queryProducts(productId)
            if (result.isSuccess) {
                // 调用 getOrNull() 方法来获取封装的值
                Log.e("TAG", "getAndPay: success")
                // A successful result holding null or an empty list stores null, which then ends
                // the flow at the elvis return below.
                setProductData(result.getOrNull()?.getOrNull(0))
            } else {
                Log.e("TAG", "getAndPay: err")
            }
            // This local shadows the field of the same name; the callbacks below report through
            // this instance.
            val buriedPoint = AccountSdk.instance.getBuriedPointFactory().create(this@MainActivity)
            if (productData?.isEmpty() == true) {
                Log.e("TAG", "getAndPay: productData null")

            } else {
                Log.e("TAG", "getAndPay: productData notnull")
            }

            // A local copy so the code below sees a non-null value, even if the field changes.
            val productData = productData ?: return@launch
            // 生成支付请求，检测具体支付方式
            val purchaseReq = withContext(Dispatchers.Default) {
                val statusStore = AccountSdk.instance.statusStore
                PurchaseReq().apply {
                    //                支付页加载动画
                    showLoadDialog = true
                    //                调用toast提示支付结果
                    showToast = true
                    //                设置具体商品信息
                    this.productDataV2 = productData
                    productData.pid?.let {
                        this.productId = it.toInt().toString()
                    }
                    //                设置商品名称
                    productName = productData.subject + "-" + productData.title
                    //                设置商品价格
                    productPrice = productData.price
                    // Maps the product type to a price type. For example 1201 gives 1, 1101 gives
                    // 2, and 1001, 1002 or any unlisted type gives 0.
                    this.priceType = when (productData.productType) {
                        1001, 1002 -> 0
                        1201 -> 1
                        1101 -> 2
                        else -> 0
                    }
                    productData.payType?.let {
                        payType = it.toInt()
                    }
                    when {
                        statusStore.supportsPayMethod9() -> payMethod = 9
                        statusStore.supportsPayMethod7() -> payMethod = 7
                        statusStore.supportsPayMethod3() -> payMethod = 3
                        productData.payType == 12 -> payMethod = 8
                        statusStore.supportsPayMethod1() && statusStore.supportsPayMethod2() -> payMethod = 1
                        statusStore.supportsPayMethod4() -> payMethod = 4
                        statusStore.supportsPayMethod5() -> payMethod = 5
                        statusStore.supportsPayMethod1() -> payMethod = 1
                        statusStore.supportsPayMethod2() -> payMethod = 2
                    }
                }
            }

            if (purchaseReq != null) {
                PaymentHelper.purchase(this@MainActivity, purchaseReq, object : PurchaseCallback {

                    //                可选，用于处理下单时免登录的情况
                    override suspend fun onPlaceOrderErrorSuspend(
                        code: Int, msg: String?
                    ): Any? {
                        // Code -3 is answered by the login screen, and whether a user is signed in
                        // then is returned to the helper. Any other code shows msg and keeps the default handling.
                        return if (code == -3) {
                            Log.e("TAG", "onPlaceOrderErrorSuspend: NoLogin")

                            PaymentHelper.startLogin(this@MainActivity)
                        } else {
                            Toast.makeText(this@MainActivity, msg, Toast.LENGTH_SHORT).show()
                            Log.e("TAG", "onPlaceOrderErrorSuspend: !NoLogin")
                            super.onPlaceOrderErrorSuspend(code, msg)
                        }
                    }

                    override fun onPlaceOrderSuccess(orderData: OrderData) {
                        Log.e("TAG", "onPlaceOrderSuccess: 111")

                        // Order placed: flushes the tracking events gathered so far.
                        buriedPoint?.flush()
                    }

                    override fun onPlaceOrderError(code: Int, errorMsg: String) {
                        Log.e("TAG", "onPlaceOrderError: 222")

                        buriedPoint?.orderFail(code.toString(), errorMsg)
                    }

                    override fun onPurchaseResult(purchaseResult: PurchaseResult) {
                        // 1001 is handled as a cancel and 1000 or 3001 as success. 1006 and 2005
                        // get no toast or event. Any other code is reported as a failure with its
                        // code and message.
                        when (purchaseResult.code) {
                            1001 -> {
                                buriedPoint?.payCancel()
                                Toast.makeText(
                                    this@MainActivity, "支付取消", Toast.LENGTH_SHORT
                                ).show()
                                BuriedPointFactory.create("one_fail", null).putParam("OneFail", "单次支付取消")
                                    .submit()

                            }

                            1006, 2005 -> {
                            }

                            1000, 3001 -> {
                                BuriedPointFactory.tracker().onPaySuccess()
                                buriedPoint?.paySuccess()
                                Toast.makeText(
                                    this@MainActivity, "支付成功", Toast.LENGTH_SHORT
                                ).show()
                                BuriedPointFactory.create("one_succeed", null).putParam("OneSucceed", "单次支付成功")
                                    .submit()
                                // Starts a separate coroutine on lifecycleScope so the order check
                                // does not block this callback.
                                lifecycleScope.launch { OrderChecker.check() }

                            }

                            else -> {
                                buriedPoint?.payFail(
                                    purchaseResult.code.toString(), purchaseResult.msg
                                )
                                Toast.makeText(
                                    this@MainActivity, "支付失败", Toast.LENGTH_SHORT
                                ).show()
                                BuriedPointFactory.create("one_fail", null).putParam("OneFail", "单次支付取消")
                                    .submit()

                            }
                        }
                    }
                })
            }
        }

    }

    fun getProductId(): ProductId {
        return productId;
    }

    /**
     * Reads remote config at path data.main.open and data.main.probability. It shows the grade
     * dialog only when open is "true" (any letter case) and the 1..100 roll is below the integer
     * probability. For example, probability "30" lets rolls 1..29 through, a 29 percent chance.
     * "0" never shows it, and any value above 100 always does.
     */
    fun initData() {

        val mainConfig = ConfigStore.getConfig()
        Log.d("initData2", "" + mainConfig)
        // A null config does nothing and leaves no retry; initData is only scheduled from
        // onCreate.
        if (mainConfig != null) {
            try {
                val rootObject = JSONObject(mainConfig)
                //            .json-path: data.main.open
                val data = rootObject.getJSONObject("data")
                // getJSONObject and getString throw JSONException when a key is missing, which
                // skips the dialog through the catch below.
                val mainObject = data.getJSONObject("main")

                //            .open/.probability
                val open = mainObject.getString("open")
                val enabled = open.toBoolean()

                val probability = mainObject.getString("probability")
                // A probability that is not a number ("30.5" counts as 30) shows no dialog.
                val percent = probability.toDoubleOrNull()?.toInt() ?: 0
                val result = nextRandomNumber()
                Log.d("mainBean:open", "$enabled")

                if (enabled && result < percent) {
                    Log.d("showCommentDialog", "")

                    // initData is posted to the main looper, so this block runs right away on the
                    // current thread.
                    this.runOnUiThread {
                        showGradeDialogLater()
                    }


                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    private fun showGradeDialogLater() {
        showGradeDialog()
        Log.e("好评弹窗", "!!!!!")

    }

    /**
     * Upgrade dialog shown from the membership checks for Recitation, VoiceBookActivity and
     * carousel position 4. It is not cancelable, so only A or B closes it.
     */
    private fun showUpgradeDialog() {
        val dialog = Dialog(this, R.style.a)
        dialog.setContentView(R.layout.y)
        dialog.setCancelable(false)
        dialog.findViewById<View>(R.id.A).setOnClickListener {
            // Starts the asynchronous purchase; the dialog closes at once and does not wait for
            // the result.
            startPurchaseFlow()
            dialog.dismiss()
        }
        // Opens the service description screen but leaves the dialog open underneath.
        dialog.findViewById<View>(R.id.C).setOnClickListener {
            startActivity(Intent(this, MbServiceDescAct::class.java))
        }
        dialog.findViewById<View>(R.id.B).setOnClickListener { dialog.dismiss() }
        if (!isFinishing) dialog.show()
    }

    /**
     * Builds one full-size ImageView per position. FIT_XY stretches each image to fill the page,
     * ignoring its aspect ratio.
     */
    inner class BannerImageAdapter(    //数据
        private var images: List<Int>
    ) : StaticPagerAdapter() {

        override fun getView(container: ViewGroup, position: Int): View {
            val view = ImageView(container.context)
            view.setImageResource(images[position])
            view.scaleType = ImageView.ScaleType.FIT_XY
            view.layoutParams =
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            return view
        }

        override fun getCount(): Int {
            return images.size
        }
    }

    companion object {
        /**
         * Shows the banner only in the first membership outcome; the second outcome is passed as
         * null, so the FrameLayout stays empty.
         */
        fun initBanner(ct: Context, act: FragmentActivity, fl: FrameLayout) {
            JniLib.checkMembership(ct, {
                showBanner(act, fl)
            }, null)
        }

        /**
         * The listener only logs; load failures leave the container empty without retrying.
         */
        private fun showBanner(act: FragmentActivity, fl: FrameLayout) {
            AdsUtils.showBanner(act, fl, object : AdsUtils.BannerAdListener {
                override fun onAdLoaded() {
                    Log.e("showBanner", "Banner加载成功")
                }

                override fun onAdClose2() {
                    Log.e("showBanner", "Banner关闭")
                }

                override fun onAdError(vararg error: Any?) {
                    Log.e("showBanner", "Banner关闭")
                }

                override fun onAdClick() {
                    Log.e("showBanner", "Banner点击")
                }

                override fun onAdShow() {
                    Log.e("showBanner", "Banner显示成功")
                }
            })
        }
    }
}
