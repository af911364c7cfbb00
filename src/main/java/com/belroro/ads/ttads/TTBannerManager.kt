/*
 * Loads and shows one express banner ad in a caller's FrameLayout. showBanner stores the activity,
 * container and listener, then on the UI thread registers the manager as a lifecycle observer and
 * calls loadBanner. loadBanner builds a slot whose size comes from bannerSize and requests a
 * single ad. BannerAdLoadListener swaps in the first returned ad and calls renderAd, which
 * attaches an interaction listener that puts the rendered view in the container, then starts
 * rendering and sets up dislike handling. loadBanner, renderAd and setupDislike all return early
 * while activity is null or finishing, so showBanner must run first, and onDestroy later stops
 * them.
 */
package com.belroro.ads.ttads

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.belroro.ads.ADSBannerConfigBean as AdBannerConfig
import com.belroro.ads.AdsUtils.BannerAdListener
import com.belroro.ads.AdsUtils.log
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.FilterWord
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import dislike.DislikeDialog

class TTBannerManager(context: Context) : DefaultLifecycleObserver {
    var context: Context = context
    private var ttAdNative: TTAdNative? = null
    private var expressAd: TTNativeExpressAd? = null
    private var lastExpressAd: TTNativeExpressAd? = null

    /**
     * initAdNative writes only ttAdNative, which is declared above; properties declared below this
     * block are initialised after it runs.
     */
    init {
        initAdNative(context)
    }

    var activity: ComponentActivity? = null
    private var bannerAdsListener: BannerAdListener? = null
    /**
     * Nested, not inner, so it gets the manager passed explicitly and reads its private fields
     * through it.
     */
    private class BannerAdLoadListener(
        private val adsBannerConfigBean: AdBannerConfig,
        private val manager: TTBannerManager
    ) : TTAdNative.NativeExpressAdListener {


        override fun onError(code: Int, message: String) {
            log("广告位：${adsBannerConfigBean.codeId} -> Banner广告加载失败：$code   $message")
            // On failure the container is cleared, so an earlier banner is removed before the
            // error is reported.
            manager.expressContainer?.removeAllViews()
            manager.bannerAdsListener?.onAdError(code, message)
        }

        override fun onNativeExpressAdLoad(list: List<TTNativeExpressAd>) {
            log("广告位：${adsBannerConfigBean.codeId} -> Banner广告加载成功")
            // An empty result returns without notifying the listener or updating lastLoadTime.
            if (list.isEmpty()) return
            manager.bannerAdsListener?.onAdClose2()
            val ad = list[0]
            // The previous ad is destroyed before it is replaced, so the manager holds only one ad
            // at a time.
            manager.expressAd?.destroy()
            manager.expressAd = ad
            // 30 * 1000 sets the slide interval to 30000.
            ad.slideIntervalTime = 30 * 1000
            showAd(manager,ad) // 展示广告

            // Recorded once rendering has been started, not when the render succeeds.
            manager.setLastLoadTime(System.currentTimeMillis())
        }
    }
    private var lastLoadTime = 0L

    fun setLastLoadTime(loadTime: Long) {
        lastLoadTime = loadTime
    }

    companion object {
        /**
         * Companion helpers have no instance, so each one takes the manager as a parameter.
         */
        private fun showAd(manager: TTBannerManager, ad: TTNativeExpressAd) {
            manager.renderAd(ad)
        }

        private fun onFilterWordSelected(
            manager: TTBannerManager,
            expressContainer: FrameLayout,
            value: FilterWord
        ) {
            log("点击 " + value.name)
            //用户选择不喜欢原因后，移除广告展示
            manager.bannerAdsListener?.onAdLoaded()
            expressContainer.removeAllViews()

        }

        private fun loadBannerOnUiThread(
            activity: ComponentActivity,
            manager: TTBannerManager,
            mExpressContainer: FrameLayout,
            adsBannerConfigBean: AdBannerConfig
        ) {
            // LifecycleRegistry ignores repeat registration of the same observer, so calling
            // showBanner again does not add it twice.
            activity.lifecycle.addObserver(manager)
            // The container is cleared before the new request goes out.
            mExpressContainer.removeAllViews()
            manager.loadBanner(adsBannerConfigBean)
        }

    }
    /**
     * 绑定交互监听、渲染广告并设置不喜欢回调
     */
    fun renderAd(ad: TTNativeExpressAd) {

        //设置广告互动监听回调
        log("bindAdListener")
        if (activity == null || activity?.isFinishing == true) return
        ad.setExpressInteractionListener(object :TTNativeExpressAd.ExpressAdInteractionListener {
            override fun onAdClicked(view: View, type: Int) {
                log("Banner广告被点击")
                getBannerAdsListener()?.onAdClick()
            }

            override fun onAdShow(view: View, type: Int) {
                log("Banner广告展示")

            }

            override fun onRenderFail(
                view: View,
                message: String,
                code: Int
            ) {
                log("Banner广告渲染失败: $code   $message")
                getBannerAdsListener()?.onAdError(code, message)
            }

            override fun onRenderSuccess(
                view: View,
                width: Float,
                height: Float
            ) {
                log("Banner广告渲染成功", "$width * $height")
                // Clearing first keeps only the latest rendered view in the container.
                getExpressContainer()?.removeAllViews()
                getExpressContainer()?.addView(view)
                getBannerAdsListener()?.onAdShow()
            }
        })
        log("Banner广告开始展示")
        ad.render()
        // With false, the SDK dislike callback path is used, not DislikeDialog.
        setupDislike(ad,false)
        ad.interactionType

    }

    fun setupDislike(ad: TTNativeExpressAd,customStyle: Boolean) {
        if (activity == null || activity?.isFinishing == true) return
        // The container is captured at setup time, so the dislike callbacks still clear it after
        // expressContainer has been nulled.
        val dislikeRoot = expressContainer?:return
        // 使用自定义的dialog样式
        if (customStyle) {
            val dislikeInfo = ad.dislikeInfo
            // Without filter words, neither a custom dialog nor the default callback is set.
            if (dislikeInfo == null || dislikeInfo.filterWords == null || dislikeInfo.filterWords.isEmpty()) {
                return
            }

            val dislikeDialog = DislikeDialog(activity, dislikeInfo)
            dislikeDialog.setFilterWordListener {
                onFilterWordSelected(this,dislikeRoot,it)
            }
            ad.setDislikeDialog(dislikeDialog)
            return
        }
        ad.setDislikeCallback(activity, object : TTAdDislike.DislikeInteractionCallback {
            override fun onSelected(position: Int, value: String?, enforce: Boolean) {
                log("点击 $value")
                //用户选择不喜欢原因后，移除广告展示
                getBannerAdsListener()?.onAdLoaded()
                dislikeRoot.removeAllViews()
            }
            override fun onShow() {}
            override fun onCancel() {
                log("点击取消 ")
            }
        })
    }

    fun getBannerAdsListener(): BannerAdListener? {
        return bannerAdsListener
    }

    fun getExpressContainer(): FrameLayout? {
        return expressContainer
    }

    private var expressContainer: FrameLayout? = null
    private fun initAdNative(context: Context) {
        try {
            // On failure ttAdNative stays null and loadBanner tries again.
            ttAdNative = TTAdManagerHolder.get().createAdNative(context)
        } catch (e: Exception) {
            log("ERROR:TTAdManagerHolder.get().createAdNative(context)  " + e.message)
        }
    }

     fun loadBanner(adsBannerConfigBean: AdBannerConfig) {
        if (activity == null || activity?.isFinishing == true) return
        expressContainer?.removeAllViews();
        val builder = AdSlot.Builder()
            .setCodeId(adsBannerConfigBean.codeId)
            .setSupportDeepLink(true)
            .setAdLoadType(TTAdLoadType.LOAD)
            .setAdCount(1)

        var width = 0f
        var height = 0f
        // Each size index maps to a width and height; for example 5 gives 320 x 50. Any value
        // outside 0..7 leaves both at 0.
        when (adsBannerConfigBean.bannerSize) {
         0 -> {
                width = 300f
                height = 45f
            }
         1 -> {
                width = 300f
                height = 75f
            }
        2 -> {
                width = 300f
                height = 130f
            }
        3 -> {
                width = 300f
                height = 150f
            }
        4 -> {
                width = 300f
                height = 200f
            }
            5 -> {
                width = 320f
                height = 50f
            }
            6 -> {
                width = 345f
                height = 194f
            }
            7 -> {
                width = 300f
                height = 250f
            }
        }
        builder.setExpressViewAcceptedSize(width, height)
        val adSlot = builder.build()
        // Retries creation when init failed.
        if (ttAdNative == null) {
            initAdNative(context)
        }
        val load = ttAdNative?.loadBannerExpressAd(adSlot, BannerAdLoadListener(adsBannerConfigBean,this))
        // The safe call yields null only when ttAdNative is still null; otherwise it yields Unit.
        if (load == null) {
            log("警告：mTTAdNative 不能为空 请调用TTBannerManager.init()")
        }

    }

    fun showBanner(
        activity: ComponentActivity,
        mExpressContainer: FrameLayout,
        adsBannerConfigBean: AdBannerConfig,
        bannerAdsListener: BannerAdListener?
    ) {
        this.activity = activity
        this.expressContainer = mExpressContainer
        this.bannerAdsListener = bannerAdsListener
        // runOnUiThread runs the block at once when already on the UI thread; otherwise it posts
        // the block.
        activity.runOnUiThread {
            loadBannerOnUiThread(activity, this, mExpressContainer, adsBannerConfigBean)
        }
    }

    fun showBannerWithDefaultConfig(
        activity: ComponentActivity,
        mExpressContainer: FrameLayout,
        bannerAdsListener: BannerAdListener?
    ) {
        // Does nothing when no default ad config is present.
        TTAdsProvider.adsConfig.adConfig?.let {
            showBanner(activity, mExpressContainer, it, bannerAdsListener)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onActivityDestroy() {
        activity = null
        expressContainer = null;
    }

    /**
     * Clearing activity makes later loadBanner, renderAd and setupDislike calls return early, and
     * the held ad is destroyed and dropped.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        activity = null
        expressContainer = null;
        expressAd?.destroy()
        expressAd = null

    }
}
