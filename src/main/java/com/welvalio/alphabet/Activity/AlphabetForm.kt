/*
 * Shows a grid of pinyin cards in three sets (finals, initials and whole syllables), each with a
 * picture, a character and a sound that plays on tap, and offers a purchase through a dialog.
 * onCreate fills the shared list with finals, builds the grid, wires the three tab cards and
 * prepares a player for the first item. Each tab handler clears list, refills it and rebuilds the
 * adapter, so list always matches the grid and playAudio can index it by adapter position. The
 * initials and syllables tabs hand JniLib.m two lambdas: one that opens the pay dialog and one
 * that switches the grid. The dialog leads to startPurchase, which queries the product, builds a
 * PurchaseReq and reports results through toasts and tracking events.
 */
package com.welvalio.alphabet.Activity

import android.app.Dialog
import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.login.AccountSdk
import app.strings.StatusBarHelper
import com.belroro.ads.AdsUtils
import com.ralbenex.accountservices.JniLib
import com.ralbenex.accountservices.logic.OrderChecker
import com.ralbenex.accountservices.logic.web.servicesdesc.MbServiceDescAct
import com.ralbenex.accountservices.moudle.v2.OrderData
import com.ralbenex.accountservices.moudle.v2.ProductDataV2
import com.ralbenex.accountservices.proxy.req.PurchaseReq
import com.welvalio.alphabet.Adapter.LetterAdapter
import com.welvalio.alphabet.R
import com.welvalio.alphabet.databinding.ActivityAlphabetFormBinding
import params.ProductId
import payment.PaymentHelper
import tracking.BuriedPointFactory
import purchase.PurchaseCallback
import purchase.PurchaseResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AlphabetForm : AppCompatActivity() {
    lateinit var binding: ActivityAlphabetFormBinding
    /**
     * Single data source shared by the adapter, playAudio and onCreate; it is refilled in place by
     * the load functions, never replaced.
     */
    lateinit var  list: MutableList<AlphabetForm.LetterItem>
    var mediaPlayer: MediaPlayer? = null
    /**
     * Kept across startPurchase calls: a failed query leaves the value from an earlier successful
     * one in place.
     */
    var productData: ProductDataV2? = null
    /**
     * Product id that startPurchase queries; its text is passed as is.
     */
    val vipProduct = ProductId.of("vip_sub_permanent2")
    /**
     * One grid cell: name is the letter as written, pinyin its tone-marked reading, character an
     * example character, and imageRes and audioRes the picture and sound resources.
     */
    class LetterItem(
        val name: String,
        val pinyin: String,
        val imageRes: Int,
        val character: String,
        val audioRes :Int
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAlphabetFormBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarHelper.setStatusBarColor(this,R.color.b)
        list = mutableListOf<LetterItem>()
        binding.backImage.setOnClickListener {
            onBackPressed()
        }
        // loadFinals must run before the player is created below, because list[0] is read there;
        // on an empty list that read would throw IndexOutOfBoundsException.
        loadFinals()
        setupAdapter()
        bindListeners()
        // Here list[0] is the finals item "a", so this player holds that sound until the first tap
        // replaces it.
        mediaPlayer= MediaPlayer.create(this,list[0].audioRes)
        // The first lambda shows the banner and the second does nothing.
        JniLib.m(this, { showBannerAd() },{ })

    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the player held in mediaPlayer at this point, which is the one playAudio
        // created last, or the one from onCreate if nothing was tapped.
        mediaPlayer?.release()
    }

    override fun onResume() {
        super.onResume()



        //恢复，比如回到前台，刷新本页UI
        JniLib.m(this, {

            //自行判断，控制 UI显示
            binding.iconRight.visibility = View.VISIBLE
            binding.iconLeft.visibility = View.VISIBLE
        },{
            //自行判断，控制 UI隐藏
            binding.iconRight.visibility = View.INVISIBLE
            // INVISIBLE keeps the icons' layout space, so the header does not shift between the
            // two states.
            binding.iconLeft.visibility = View.INVISIBLE
        })
    }

    fun showPayDialog() {
        val dialog = Dialog(this, R.style.a)
        dialog.setContentView(R.layout.y)
        // Back and outside taps cannot close the dialog; only the A and B views dismiss it.
        dialog.setCancelable(false)
        dialog.findViewById<View>(R.id.A).setOnClickListener {
            startPurchase()
            dialog.dismiss()
        }
        // Opens MbServiceDescAct without dismissing, so the dialog is still showing when the user
        // comes back.
        dialog.findViewById<View>(R.id.C).setOnClickListener {
            startActivity(
                Intent(
                    this,
                    MbServiceDescAct::class.java
                )
            )
        }
        dialog.findViewById<View>(R.id.B).setOnClickListener {
            dialog.dismiss()
        }
        // Showing a dialog on a finishing activity can fail with a bad window token, so it is
        // skipped in that case.
        if (!this.isFinishing) {
            dialog.show()
        }
    }

    fun showBannerAd() {
        // All listener callbacks are empty, so load errors and clicks go unreported here.
        val adContainer = findViewById<FrameLayout>(R.id.D)
        AdsUtils.showBanner(
            this,adContainer,object : AdsUtils.BannerAdListener {
                override fun onAdShow() {}
                override fun onAdClick() {}
                override fun onAdLoaded() {}
                override fun onAdClose2() {}
                override fun onAdError(vararg error: Any?) {}
            }
        )
    }

    fun bindListeners() {
        // In each tab handler the chosen card gets color g with its text in h, and the other two
        // cards get h with their text in f.
        binding.cardFirst.setOnClickListener {
            JniLib.m(this, {
                showPayDialog()
            }, {
                //放行
                // 高亮第一个按钮，复原其他
                binding.cardFirst.setCardBackgroundColor(getColor(R.color.g))
                binding.titleText.setTextColor(getColor(R.color.h))
                binding.cardThird.setCardBackgroundColor(getColor(R.color.h))
                binding.hintText.setTextColor(getColor(R.color.f))
                binding.cardSecond.setCardBackgroundColor(getColor(R.color.h))
                binding.subtitleText.setTextColor(getColor(R.color.f))

                // Clearing first is required; without it the new set would be appended after the
                // old one and positions would no longer line up.
                list.clear()
                loadInitials()

                setupAdapter()
            })
        }
        // Finals, the startup set, switch without going through JniLib.m.
        binding.cardThird.setOnClickListener {
            binding.cardThird.setCardBackgroundColor(getColor(R.color.g))
            binding.hintText.setTextColor(getColor(R.color.h))
            binding.cardFirst.setCardBackgroundColor(getColor(R.color.h))
            binding.titleText.setTextColor(getColor(R.color.f))
            binding.cardSecond.setCardBackgroundColor(getColor(R.color.h))
            binding.subtitleText.setTextColor(getColor(R.color.f))

            list.clear()
            loadFinals()

            setupAdapter()
        }
        binding.cardSecond.setOnClickListener {
            JniLib.m(this, {
                showPayDialog()
            }, {
                //放行
                binding.cardSecond.setCardBackgroundColor(getColor(R.color.g))
                binding.subtitleText.setTextColor(getColor(R.color.h))
                binding.cardThird.setCardBackgroundColor(getColor(R.color.h))
                binding.hintText.setTextColor(getColor(R.color.f))
                binding.cardFirst.setCardBackgroundColor(getColor(R.color.h))
                binding.titleText.setTextColor(getColor(R.color.f))

                list.clear()
                loadSyllables()

                setupAdapter()
            })

        }
    }

    fun startPurchase(){
        // Tied to the activity lifecycle, so the query and request building are cancelled if the
        // activity is destroyed first.
        lifecycleScope.launch {
            val activity:AppCompatActivity=this@AlphabetForm
            // getOrNull(0) takes the first product, or null when the returned list is empty.
            PaymentHelper.queryProducts(vipProduct).onSuccess {
                Log.e("TAG", "getAndPay: success", )
                productData = it.getOrNull(0)
            }.onFailure {
                Log.e("TAG", "getAndPay: err", )
            }
            val buriedPoint = AccountSdk.instance.getBuriedPointFactory().create(this@AlphabetForm)
            // These branches only log; the null check below is what decides whether to continue.
            if (productData?.isEmpty() == true){
                Log.e("TAG", "getAndPay: productData null", )
            }else{
                Log.e("TAG", "getAndPay: productData notnull", )
            }

            // With no product the coroutine ends silently, with no toast or dialog shown.
            val product = productData ?: kotlin.run {
                return@launch
            }
            // The request is built off the main thread; only PaymentHelper.purchase runs back on
            // the launching dispatcher.
            val purReq = withContext(Dispatchers.Default) {
                val user = AccountSdk.instance.statusStore
                PurchaseReq().apply {
                    setShowLoadDialog(true)
                    setShowToast(true)
                    setProductDataV2(product)
                    // The pid is normalized through Int, so "0042" becomes "42"; a pid that is not
                    // a plain integer throws NumberFormatException.
                    product.pid?.let {
                        setProductId(it.toInt().toString())
                    }
                    setProductName("${product.subject}-${product.title}")
                    setProductPrice(product.price)
                    // Example: productType 1201 gives 1 and 1101 gives 2, while 1001, 1002 and any
                    // other value give 0.
                    setPriceType(
                        if (product.productType == 1001 || product.productType == 1002) {
                            0
                        } else if (product.productType == 1201) {
                            1
                        } else if (product.productType == 1101) {
                            2
                        } else {
                            0
                        }
                    )
                    product.payType?.let { setPayType(it.toInt()) }
                    // The first supported method in the order 9, 7, 3 wins. If none of these is
                    // supported, a payType of 12 forces 8; otherwise the order is 1 (only when
                    // both 1 and 2 are supported), 4, 5, 1, 2.
                    if (user.supportsPayMethod9()) {
                        setPayMethod(9)
                    } else if (user.supportsPayMethod7()) {
                        setPayMethod(7)
                    } else if (user.supportsPayMethod3()) {
                        setPayMethod(3)
                    } else {
                        if (product.payType == 12
                        ) {
                            setPayMethod(8)
                        } else {
                            if (user.supportsPayMethod1() && user.supportsPayMethod2()) {
                                setPayMethod(1)
                            } else if (user.supportsPayMethod4()) {
                                setPayMethod(4)
                            } else if (user.supportsPayMethod5()) {
                                setPayMethod(5)
                            } else if (user.supportsPayMethod1()) {
                                setPayMethod(1)
                            } else if (user.supportsPayMethod2()) {
                                // If none of these match, no pay method is set on the request.
                                setPayMethod(2)
                            }
                        }
                    }

                }
            }
            purReq?.let {
            PaymentHelper.purchase(activity, it, object :
                PurchaseCallback {
                override fun onPlaceOrderSuccess(orderData: OrderData) {
                    Log.e("TAG", "onPlaceOrderSuccess: 111")
                    // buriedPoint is used with ?. throughout, so a null tracker simply skips these
                    // events.
                    buriedPoint?.orderSuccess()
                }

                override fun onPlaceOrderError(code: Int, errorMsg: String) {
                    Log.e("TAG", "onPlaceOrderError: 222")
                    buriedPoint?.orderFail(code.toString(), errorMsg)
                }

                override fun onPurchaseResult(purchaseResult: PurchaseResult) {
                    // Codes 1000 and 3001 count as success, 1001 as a cancel, and 1006 and 2005
                    // are ignored; any other code is reported as a failure with its message.
                    if (purchaseResult.code == 1000 || purchaseResult.code == 3001) {
                        BuriedPointFactory.tracker().onPaySuccess()
                        buriedPoint?.paySuccess()
                        Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show()
                        BuriedPointFactory.create("one_succeed", null).putParam("OneSucceed", "单次支付成功").submit()
                        // Runs in the activity's scope, so it is cancelled if the activity is
                        // destroyed before the check finishes.
                        activity.lifecycleScope.launch { OrderChecker.check() }
                    } else if (purchaseResult.code == 1001) {
                        buriedPoint?.payCancel()
                        Toast.makeText(activity, "支付取消", Toast.LENGTH_SHORT).show()
                        BuriedPointFactory.create("one_fail", null).putParam("OneFail", "单次支付取消").submit()
                    } else if (purchaseResult.code == 1006 || purchaseResult.code == 2005) {
                        //无需理睬
                    } else {
                        buriedPoint?.payFail(purchaseResult.code.toString(), purchaseResult.msg)
                        Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show()
                        BuriedPointFactory.create("one_fail", null).putParam("OneFail", "单次支付失败").submit()
                    }

                }

                override suspend fun onPlaceOrderErrorSuspend(code: Int, msg: String?): Any? {
                    // Code -3 returns the login result to the caller. Every other code shows msg
                    // as a toast and then falls through to the default handling.
                    if (code == -3) {
                        Log.e("TAG", "onPlaceOrderErrorSuspend: NoLogin")
                        return PaymentHelper.startLogin(activity)
                    } else {
                        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
                        Log.e("TAG", "onPlaceOrderErrorSuspend: !NoLogin")
                    }
                    return super.onPlaceOrderErrorSuspend(code, msg)
                }
            }) }
        }
    }


    /**
     * Rebuilds the adapter and layout manager on every call rather than notifying the old adapter,
     * so it must run after list is refilled.
     */
    fun setupAdapter() {
        val adapter = LetterAdapter(this).apply {
            setList(list)
        }

        // Three columns: 24 finals fill 8 rows, 23 initials leave 2 cells in the last row, and 16
        // syllables leave 1.
        val layoutManager = GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false)
        binding.formList.apply {
            this.layoutManager = layoutManager
            this.adapter = adapter
        }

        // position comes from the current adapter, which was built from the current list, so it
        // indexes list directly.
        adapter.setOnItemClickListener { _, _, position ->
            playAudio(position)
        }
    }

    /**
     * Adds 23 initials in order; the tab handler clears list before calling this.
     */
    fun loadInitials() {
        list.add(LetterItem("b", "bō", R.mipmap.R1, "卜",R.raw.f))
        list.add(LetterItem("p", "pō", R.mipmap.d2, "泼",R.raw.L))
        list.add(LetterItem("m", "mō", R.mipmap.b2, "摸",R.raw.G))
        list.add(LetterItem("f", "fó", R.mipmap.V1, "佛",R.raw.s))
        list.add(LetterItem("d", "dē", R.mipmap.U1, "嘚",R.raw.l))
        list.add(LetterItem("t", "tè", R.mipmap.i2, "特",R.raw.C1))
        list.add(LetterItem("n", "nē", R.mipmap.c2, "呢",R.raw.H))
        list.add(LetterItem("l", "lē", R.mipmap.a2, "了",R.raw.F))
        list.add(LetterItem("g", "gē", R.mipmap.W1, "鸽",R.raw.t))
        list.add(LetterItem("k", "kē", R.mipmap.Z1, "蝌",R.raw.D))
        list.add(LetterItem("h", "hē", R.mipmap.X1, "喝",R.raw.w))
        list.add(LetterItem("j", "jī", R.mipmap.Y1, "鸡",R.raw.C))
        list.add(LetterItem("q", "qì", R.mipmap.e2, "气",R.raw.q0))
        list.add(LetterItem("x", "xī", R.mipmap.k2, "西",R.raw.b2))
        list.add(LetterItem("zh", "zhī", R.mipmap.n2, "织",R.raw.m2))
        list.add(LetterItem("ch", "chǐ", R.mipmap.T1, "尺",R.raw.i))
        list.add(LetterItem("sh", "shī", R.mipmap.h2, "狮",R.raw.z1))
        list.add(LetterItem("r", "rì", R.mipmap.f2, "日",R.raw.s0))
        list.add(LetterItem("z", "zì", R.mipmap.m2, "字",R.raw.l2))
        list.add(LetterItem("c", "cì", R.mipmap.S1, "刺",R.raw.h))
        list.add(LetterItem("s", "sī", R.mipmap.g2, "丝",R.raw.u0))
        list.add(LetterItem("y", "yī", R.mipmap.l2, "医",R.raw.c2))
        list.add(LetterItem("w", "wū", R.mipmap.j2, "屋",R.raw.Z1))
    }

    /**
     * Adds 24 finals; this is also the set loaded in onCreate.
     */
    fun loadFinals() {
        list.add(LetterItem("a", "ā", R.mipmap.H0, "啊",R.raw.a))
        list.add(LetterItem("o", "ō", R.mipmap.W0, "噢",R.raw.I))
        list.add(LetterItem("e", "é", R.mipmap.M0, "鹅",R.raw.n))
        list.add(LetterItem("i", "yī", R.mipmap.R0, "衣",R.raw.x))
        list.add(LetterItem("u", "wū", R.mipmap.Z0, "乌",R.raw.D1))
        list.add(LetterItem("ü", "yú", R.mipmap.c1, "鱼",R.raw.G1))
        list.add(LetterItem("ai", "āi", R.mipmap.I0, "挨",R.raw.b))
        list.add(LetterItem("ei", "lèi", R.mipmap.N0, "累",R.raw.o))
        list.add(LetterItem("ui", "duī", R.mipmap.a1, "堆",R.raw.E1))
        list.add(LetterItem("ao", "ǎo", R.mipmap.L0, "袄",R.raw.e))
        list.add(LetterItem("ou", "ǒu", R.mipmap.Y0, "藕",R.raw.K))
        list.add(LetterItem("iu", "niú", R.mipmap.V0, "牛",R.raw.B))
        list.add(LetterItem("ie", "yē", R.mipmap.S0, "椰",R.raw.y))
        list.add(LetterItem("üe", "yuè", R.mipmap.d1, "月",R.raw.X1))
        list.add(LetterItem("er", "ěr", R.mipmap.Q0, "耳",R.raw.r))
        list.add(LetterItem("an", "ān", R.mipmap.J0, "安",R.raw.c))
        list.add(LetterItem("en", "èn", R.mipmap.O0, "摁",R.raw.p))
        list.add(LetterItem("in", "yīn", R.mipmap.T0, "音",R.raw.z))
        list.add(LetterItem("un", "hūn", R.mipmap.b1, "昏",R.raw.F1))
        list.add(LetterItem("ün", "yún", R.mipmap.e1, "云",R.raw.Y1))
        list.add(LetterItem("ang", "áng", R.mipmap.K0, "昂",R.raw.d))
        list.add(LetterItem("eng", "hēng", R.mipmap.P0, "哼",R.raw.q))
        list.add(LetterItem("ing", "yīng", R.mipmap.U0, "鹰",R.raw.A))
        list.add(LetterItem("ong", "zhōng", R.mipmap.X0, "钟",R.raw.J))
    }
    /**
     * Adds 16 whole syllables.
     */
    fun loadSyllables() {
        //zhi chi shi ri zi ci si
        list.add(LetterItem("zhi", "zhī", R.mipmap.Z4, "枝",R.raw.n2))
        list.add(LetterItem("chi", "chǐ", R.mipmap.L4, "尺",R.raw.j))
        list.add(LetterItem("shi", "shī", R.mipmap.O4, "诗",R.raw.A1))
        list.add(LetterItem("ri", "rì", R.mipmap.N4, "日",R.raw.t0))
        list.add(LetterItem("zi", "zì", R.mipmap.a5, "字",R.raw.o2))
        list.add(LetterItem("ci", "cì", R.mipmap.M4, "刺",R.raw.k))
        list.add(LetterItem("si", "sī", R.mipmap.P4, "丝",R.raw.B1))
        list.add(LetterItem("yi", "yī", R.mipmap.S4, "医",R.raw.e2))
        list.add(LetterItem("wu", "wǔ", R.mipmap.Q4, "舞",R.raw.a2))
        list.add(LetterItem("yu", "yǔ", R.mipmap.V4, "雨",R.raw.h2))
        list.add(LetterItem("ye", "yē", R.mipmap.R4, "椰",R.raw.d2))
        list.add(LetterItem("yue", "yuè", R.mipmap.X4, "月",R.raw.j2))
        list.add(LetterItem("yuan", "yuán", R.mipmap.W4, "园",R.raw.i2))
        list.add(LetterItem("yin", "yīn", R.mipmap.T4, "阴",R.raw.f2))
        list.add(LetterItem("yun", "yún", R.mipmap.Y4, "云",R.raw.k2))
        list.add(LetterItem("ying", "yīng", R.mipmap.U4, "鹰",R.raw.g2))
    }
    fun playAudio(position :Int){
        // A new player is created for each tap and replaces the reference, the previous one
        // released, so mediaPlayer always holds the most recent sound.
        mediaPlayer?.release()
        // MediaPlayer.create returns null if the resource cannot be prepared, and then the !! on
        // the next line throws.
        mediaPlayer = MediaPlayer.create(this,list[position].audioRes)
        mediaPlayer!!.start()
    }


}
