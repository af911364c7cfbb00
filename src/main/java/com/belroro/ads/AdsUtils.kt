/*
 * Keeps an app-wide registry of ad providers keyed by their type string, and picks the active one
 * from a remote settings object. That object is fetched over the network, parsed, optionally
 * cached in MMKV, and reread from that cache once per process. Callers register providers through
 * init, which also bumps a persisted launch counter. showOSAd, showBanner and showInterstitial ask
 * shouldShowAd whether the remote switches and launch counters allow a show, then delegate to a
 * provider. Providers extend BaseAds, which holds their config and publishes a one-shot init state
 * on the main thread.
 */
package com.belroro.ads

import android.content.Context
import android.content.pm.PackageManager
import android.os.Looper
import android.util.Log
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.annotation.IdRes
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import banner.BannerHolder
import com.belroro.ads.utils.AdLogUtils
import com.tencent.mmkv.MMKV
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.RemoteConfigClient
import settings.AdsSettings
import settings.AdsSettingsParser

object AdsUtils {
    /**
     * Set by init or by refreshCurrentAdsShowUtil. It is null when the settings name no type or an
     * unregistered one, and then showOSAd and showBanner report an error instead of showing.
     */
    private var currentAdsShowUtil: BaseAds? = null//当前可用的广告对象

    /**
     * Mirrors the remote adsType once settings exist; an empty string there clears
     * currentAdsShowUtil.
     */
    var currentAdsType = ""//当前可用的广告类型

    internal fun getAdsShowUtils() = adsShowUtils

    private var channel: String? = null
    private var remoteConfig: AdsSettings? = null
    /**
     * A second registration with the same type replaces the first. pullRemoteConfig iterates this
     * map on an IO dispatcher thread.
     */
    private var adsShowUtils: ConcurrentHashMap<String, BaseAds> = ConcurrentHashMap()
    /**
     * Becomes false the first time readCachedRemoteConfig runs with caching on, so the cache is
     * read at most once per process.
     */
    var remoteConfigFirstRead = true


    /**
     * Gates both writing fetched settings to MMKV and reading them back. While false,
     * readCachedRemoteConfig returns null without using up its single read.
     */
    var cacheEnabled = false

    private var logEnabled = false

    var useAdLogUtils = false
    /**
     * Set only by loadRemoteConfig, so it stays false when settings came from the cache alone.
     */
    private var remoteConfigReady = false
    /**
     * Falls back lazily to the cached copy. Once that one read is spent and nothing has been
     * fetched, this keeps returning null.
     */
    fun getRemoteConfig(): AdsSettings? {
        if (remoteConfig == null) {
            remoteConfig = readCachedRemoteConfig()
        }
        return remoteConfig
    }
    @JvmStatic
    fun getBannerHolder(): BannerHolder?{return null}

    internal fun getBannerAdListener(): AdBannerView.AdLoadListener? {return null}

    @JvmStatic
    fun getCurrentAdsShowUtil(): BaseAds? = currentAdsShowUtil

    /**
     * Each switch key picks a branch in shouldShowAd and also forms the MMKV key
     * "last_<key>openNum" for that type's last-shown counter.
     */
    private const val osSwitchKey = "showOs"
    private const val bannerSwitchKey = "showBanner"

    private const val interstitialSwitchKey = "showInterstitial"
    private const val rewardSwitchKey = "showReward"

    private const val infoFlowSwitchKey = "showInfoFlow"
    private const val allScreenSwitchKey = "showAllScreen"
    private const val contentSwitchKey = "showContent"

    private const val floatSwitchKey = "showFloat"

    /**
     * Holds the launch counter and the per-type last-shown counters; the settings cache goes to
     * the default MMKV instance instead.
     */
    val mmkv: MMKV by lazy { MMKV.mmkvWithID("ads") }

    /**
     * Loaded once per process by initOpenCounters, and by then it already counts the current
     * launch.
     */
    private var initializedNum: Int = 0//广告已经初始化次数

    /**
     * These fields are read from MMKV only at init. A value stored later by shouldShowAd therefore
     * takes effect from the next process.
     */
    private var lastOsOpenNum: Int = 0//上次显示广告时 初始化的次数

    private var lastBannerOpenNum: Int = 0//上次显示的广告时 初始化的次数

    private var lastInterstitialOpenNum: Int = 0//上次显示的广告时 初始化的次数

    private var lastRewardOpenNum: Int = 0//上次显示的广告时 初始化的次数

    private var lastInfoFlowOpenNum: Int = 0//上次显示的广告时 初始化的次数

    private var lastAllScreenOpenNum: Int = 0//上次显示的广告时 初始化的次数

    private var lastContentOpenNum: Int = 0//上次显示的广告时 初始化的次数

    /**
     * Makes initOpenCounters run once per process, however many providers call init.
     */
    private var adsInitialized = false


    @JvmStatic
    fun init(
        context: Context,
        adsConfig: AdsConfig,
        adsShowUtil: BaseAds,
        bannerAdListener: AdBannerView.AdLoadListener? = null
    ) {

        // The counter bump happens before any shouldShowAd call can run through this path, so the
        // current launch is counted.
        if (!adsInitialized) {
            initOpenCounters()
            adsInitialized = true
        }

        // The first registered provider becomes active by default. A later provider of the same
        // type replaces it; others only join the map until remote settings choose.
        if (currentAdsShowUtil == null) {
            currentAdsShowUtil = adsShowUtil
            currentAdsType = adsShowUtil.getAdsType()
        }
        if (currentAdsType == adsShowUtil.getAdsType()) {
            currentAdsShowUtil = adsShowUtil
        }


        // Resolves the channel once; later calls only reselect the provider when settings exist.
        initChannel(context)

        // The config is stored before registration, so providers started later by pullRemoteConfig
        // already have it.
        adsShowUtil.adsConfig = adsConfig
        adsShowUtils[adsShowUtil.getAdsType()] = adsShowUtil

        // If settings already exist (cached or fetched before init), the provider is attached
        // right away. Otherwise pullRemoteConfig runs onInit and loadAds after the fetch.
        val remoteConfig = getRemoteConfig()
        if (remoteConfig != null) {
            refreshCurrentAdsShowUtil()

            //初始化优先于远程配置拉取完成时，激活完成配置后初始化广告
            if (remoteConfig.showAds) {
                adsShowUtil.attach(context, adsConfig)
            }
        }
    }

    @JvmStatic
    fun isRemoteConfigReady(): Boolean {
        return remoteConfigReady
    }

    /**
     * Replaces the default chosen by init with the provider named by remote adsType. For example,
     * adsType "x" with only "y" registered leaves no active provider.
     */
    fun refreshCurrentAdsShowUtil() {
        val remoteConfig = getRemoteConfig() ?: return
        currentAdsType = remoteConfig.adsType
        if (currentAdsType == "") {
            currentAdsShowUtil = null
            return
        }
        if (adsShowUtils.containsKey(currentAdsType)) {
            currentAdsShowUtil = adsShowUtils[currentAdsType]
        } else {
            currentAdsShowUtil = null
        }
    }

    @JvmStatic
    fun showOSAd(
        activity: FragmentActivity,
        @IdRes showViewId: Int,
        listener: OsAdListener,
        vararg params: Any?
    ): Boolean {
        // A closed switch, or a counter that says no, reports through listener.onAdError and
        // returns false without touching a provider.
        if (!shouldShowAd(osSwitchKey)) {
            log("showOSAd: 在线开关配置关闭")
            listener.onAdError("----------在线开关配置关闭-----------")
            return false
        }
        log("showOSAd: 在线开关配置打开")
        try {
            val adsShowUtil = currentAdsShowUtil
            if (adsShowUtil != null) {
                // Returns the provider's own result; an exception it throws becomes an onAdError
                // call and false.
                return adsShowUtil.showOsAd(activity, showViewId, listener, *params)
            }
            listener.onAdError("-----------广告未配置,请检查adsShowUtil是否设置-----------")
            log("-----------广告未配置,请检查adsShowUtil是否设置-----------")
            return false
        } catch (e: Exception) {
            listener.onAdError("error : ${e.message ?: ""}")
            log("showOSAd  error: ${e.message ?: ""}")
            e.printStackTrace()
            return false
        }
    }

    @JvmStatic
    fun showBanner(
        activity: ComponentActivity,
        mExpressContainer: FrameLayout,
        listener: BannerAdListener?
    ) {
        // Unlike the other show methods this returns nothing, so the outcome reaches the caller
        // only through the nullable listener.
        if (shouldShowAd(bannerSwitchKey)) {
            try {
                val adsShowUtil = currentAdsShowUtil
                if (adsShowUtil != null) {
                    adsShowUtil.showBanner(activity, mExpressContainer, listener)
                    return
                }
                log("-----------广告未配置,请检查adsShowUtil是否设置-----------")
                listener?.onAdError("----------广告未配置,请检查adsShowUtil是否设置------------")
                return
            } catch (e: Exception) {
                listener?.onAdError("error : ${e.message ?: ""}")
                log("showBanner  error: ${e.message ?: ""}")
                e.printStackTrace()
                return
            }
        }
        log("showBanner: 在线开关配置关闭")
        listener?.onAdError("----------在线开关配置关闭-----------")
    }

    @JvmStatic
    fun showInterstitial(
        type: String,
        activity: ComponentActivity,
        listener: InterstitialListener?,
        vararg params: Any?
    ): Boolean {
        if (!shouldShowAd(interstitialSwitchKey)) {
            log("showInterstitial: 在线开关配置关闭")
            listener?.onAdError("showInterstitial: 在线开关配置关闭")
            return false
        }
        try {
            // Looks up the provider by the caller's type rather than currentAdsShowUtil, so any
            // registered provider can serve this call regardless of remote adsType.
            val adsShowUtil = adsShowUtils[type]
            if (adsShowUtil != null) {
                return adsShowUtil.showInterstitial(activity, listener, *params)
            }
            log("-----------广告未配置,请检查adsShowUtil是否设置-----------")
            listener?.onAdError("广告未配置,请检查adsShowUtil是否设置")
            return false
        } catch (e: Exception) {
            listener?.onAdError("error : ${e.message ?: ""}")
            log("showInteraction  error: ${e.message ?: ""}")
            e.printStackTrace()
            return false
        }
    }

    /**
     * The remote showAds flag and the type's own switch must both be true before the launch
     * counters apply. With firstTime 0 or less, every call passes. Otherwise the ad shows on
     * launch firstTime. After that it shows once at least gapTimes launches lie between the last
     * shown launch and this one, or on every later launch when gapTimes is 0 or less. Unknown keys
     * leave isShow false and return false.
     */
    fun shouldShowAd(type: String): Boolean {

        val adsSettings = getRemoteConfig() //获取的已配置的广告商
        if (adsSettings != null) {
            var lastAdOpenNum = 0
            var firstTime = 0//多少次后显示
            var gapTimes = 0//一轮出现之后，下一次出现的间隔次数

            var isShow = false

            // Matches the keys read back in initOpenCounters, e.g. "last_showBanneropenNum".
            val lastOpenNumKey = "last_${type}openNum"
            when (type) {
                osSwitchKey -> {
                    lastAdOpenNum = lastOsOpenNum
                    firstTime = adsSettings.osFirstTimes
                    gapTimes = adsSettings.osGapTimes
                    isShow = adsSettings.showOs
                }
                bannerSwitchKey -> {
                    lastAdOpenNum = lastBannerOpenNum
                    firstTime = adsSettings.bannerFirstTimes
                    gapTimes = adsSettings.bannerGapTimes
                    isShow = adsSettings.showBanner
                }
                interstitialSwitchKey -> {
                    lastAdOpenNum = lastInterstitialOpenNum
                    firstTime = adsSettings.interstitialFirstTimes
                    gapTimes = adsSettings.interstitialGapTimes
                    isShow = adsSettings.showInterstitial
                }
                rewardSwitchKey -> {
                    lastAdOpenNum = lastRewardOpenNum
                    firstTime = adsSettings.rewardFirstTimes
                    gapTimes = adsSettings.rewardGapTimes
                    isShow = adsSettings.showReward
                }
                infoFlowSwitchKey -> {
                    lastAdOpenNum = lastInfoFlowOpenNum
                    firstTime = adsSettings.infoFlowFirstTimes
                    gapTimes = adsSettings.infoFlowGapTimes
                    isShow = adsSettings.showInfoFlow
                }
                allScreenSwitchKey -> {
                    lastAdOpenNum = lastAllScreenOpenNum
                    firstTime = adsSettings.allScreenFirstTimes
                    gapTimes = adsSettings.allScreenGapTimes
                    isShow = adsSettings.showAllScreen
                }
                contentSwitchKey -> {
                    lastAdOpenNum = lastContentOpenNum
                    firstTime = adsSettings.contentFirstTimes
                    gapTimes = adsSettings.contentGapTimes
                    isShow = adsSettings.showContent
                }
                // Float has no counters, so firstTime stays 0 and only the two switches decide.
                floatSwitchKey -> {
                    isShow = adsSettings.showFloat
                }
            }

            log("is show ads: ${adsSettings.showAds}  + $type  $isShow")
            if (adsSettings.showAds && isShow) {
                if (firstTime > 0) {//如果配置的启动次数是大于0的，说明启动次数开关，打开
                    log("isAdOpen: ${type}  当前初始化次数为 ${initializedNum}  配置的启动次数${firstTime}")

                    // On exactly launch firstTime the ad shows, and this launch is stored as the
                    // last shown one.
                    if (initializedNum == firstTime) {
                        log("isAdOpen: ${type}  当前初始化次数为 ${initializedNum}  与配置的启动次数${firstTime} 相同  显示")
                        mmkv.encode(lastOpenNumKey, initializedNum)
                        return true
                    } else if (initializedNum > firstTime) {//如果当前的初始化次数 大于 设定的值，则需要每往下间隔多少次，才显示

                        // Example with firstTime 3, gapTimes 2 and last shown 3: launch 4 gives
                        // 4-3-1=0 and launch 5 gives 1, both below 2. Launch 6 gives 2 and shows,
                        // so shows fall on launches 3, 6, 9.
                        if (gapTimes > 0) {//如果间隔难处为0的话，则全部都显示，没间隔。
                            //当前的初始化次数  - 上次显示的次数   共间隔了多少次
                            if (initializedNum - lastAdOpenNum - 1/*因为两个次数之差，在除以间隔次数的时候需要再+1自己这一次，所以需要-1*/ >= gapTimes) {
                                //间隔符合配置要求，则显示 若当前初始化次数=上次显示的次数+间隔次数   则当次显示广告
                                mmkv.encode(lastOpenNumKey, initializedNum)

                                log("isAdOpen: ${type}  当前初始化次数为 ${initializedNum} 上次显示时的次数为${lastAdOpenNum}  >= 配置的间隔显示次数${gapTimes}  显示")
                                return true
                            } else {
                                log("isAdOpen: ${type}  当前初始化次数为 ${initializedNum} 上次显示时的次数为${lastAdOpenNum} <配置的间隔显示次数${gapTimes}  不显示")
                                return false
                            }
                        } else {
                            log("isAdOpen: ${type}  当前间隔为 ${gapTimes}  直接展示")
                            mmkv.encode(lastOpenNumKey, initializedNum)
                            return true
                        }

                    } else {
                        // Launches before firstTime never show.
                        return false
                    }
                } else {
                    return true
                }

            } else {
                log("showAds为false或者adstype为false")
            }

        }

        return false
    }


    /**
     * 缓存广告配置
     *
     * @param data 广告配置
     */
    private fun cacheRemoteConfig(data: String?) {
        // Stores the raw response string, not the parsed object, so readCachedRemoteConfig parses
        // it again.
        if (cacheEnabled && data != null) {
            log("运程配置cache启用，正在保存缓存：$data")
            MMKV.defaultMMKV().putString("RemoteConfigCache", data)
        }
    }


    /**
     * 读取缓存广告配置
     *
     * @return 广告配置
     */
    fun readCachedRemoteConfig(): AdsSettings? {
        // The order of these checks matters: the one-read flag is consumed only when caching is
        // on, and every later call returns null.
        if (!cacheEnabled) return null
        if (!remoteConfigFirstRead) return null
        remoteConfigFirstRead = false
        val data: String? = MMKV.defaultMMKV().getString("RemoteConfigCache", null)
        log("运程配置cache启用，正在使用缓存：$data")
        if (data == null) return null

        return AdsSettingsParser.parse(data)
    }

    /**
     * Caches the string, parses it, marks settings ready, then reselects the active provider from
     * the new adsType.
     */
    private fun loadRemoteConfig(data: String) {
        cacheRemoteConfig(data)
        remoteConfig = AdsSettingsParser.parse(data)
        remoteConfigReady = true

        log("loadRemoteConfig:bean返回值+1==> ${getRemoteConfig()}")
        refreshCurrentAdsShowUtil()
    }


    fun getChannel(): String? {
        return channel
    }

    @JvmStatic
    fun initChannel(context: Context) {
        // The channel is resolved once per process. A missing meta-data value falls back to a
        // fixed literal that maps the same way as "2".
        if (channel == null){
            val application = context.applicationContext
            var metaChannel = getMetaDataValue(application, "UMENG_CHANNEL")
            if (metaChannel == null) {
                log("从META_DATA中获取UMENG_CHANNEL失败")
                metaChannel = "umeng"
            }
            log("当前渠道为 $metaChannel")
            // Unlisted values hit else, which yields the still-null channel and so fall through to
            // the raw value below; for example "7" becomes channel "7".
            channel = when (metaChannel) {
                "1" -> "360"
                "2", "umeng" -> "qq"
                "3" -> "pp"
                "4" -> "xiaomi"
                "5" -> "flyme"
                "6" -> "oppo"
                "8" -> "huawei"
                "9" -> "baidu"
                "10" -> "91"
                "11" -> "android"
                "12" -> "Google"
                "13" -> "vivo"
                "14" -> "samsung"
                "15" -> "coolapk"
                "16" -> "honor"
                else -> channel
            }
            if (channel == null) {
                channel = metaChannel
            }
            // Both branches reselect the active provider once settings exist.
            if (getRemoteConfig() != null) {
                refreshCurrentAdsShowUtil()
            }
        }else{
            if (getRemoteConfig() != null) {
                refreshCurrentAdsShowUtil()
            }
        }
    }

    @JvmStatic
    fun pullRemoteConfig(
        context: Context,
        privacyName: String,
        version: String?,
        success: (() -> Unit)?,
        failure: (() -> Unit)?
    ) {
        // The request sends getChannel(), so the channel is resolved before the fetch starts.
        if (channel == null){
            initChannel(context)
        }

        log("当前渠道: $channel  开始拉取远程配置")

        // The work runs on an IO dispatcher thread, and the success and failure callbacks are
        // invoked there too, not on the main thread.
        GlobalScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    val url = "https://privacy.adconfig.example/advChannelConfig/findJson"
                    val response = RemoteConfigClient.fetch(url, privacyName, getChannel(), version)
                    log(
                        "AdsUtils",
                        "pullRemoteConfig privacyName:$privacyName  channel:${getChannel()}" +
                                " version:$version $response"
                    )
                    // A null or blank body counts as failure and leaves any earlier settings
                    // untouched.
                    if (response == null || response.isBlank()) {
                        log("run:pull RemoteConfig error :is null !")
                        failure?.invoke()
                        return@withContext
                    } else {
                        log("run:pull RemoteConfig success :$response")
                    }

                    loadRemoteConfig(response)
                    success?.invoke()

                    // Every registered provider is started here only when the new settings have
                    // showAds on. Providers registered after this point are attached by init
                    // instead.
                    if (isRemoteConfigReady()) {
                        val remoteConfig = getRemoteConfig() ?: return@withContext
                        if (remoteConfig.showAds) {
                            getAdsShowUtils().entries.forEach {
                                it.value.onInit(context)
                                it.value.loadAds()
                            }
                        }
                    }
                } catch (e: Exception) {
                    log("拉取失败：e:${e.message}")
                    failure?.invoke()
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Same fetch with a null version.
     */
    @JvmStatic
    fun pullRemoteConfigQuick(
        context: Context,
        privacyName: String,
        success: (() -> Unit)?,
        failure: (() -> Unit)?
    ) = pullRemoteConfig(context, privacyName, null, success, failure)


    /**
     * Null for an absent key or a failed lookup, including a missing metaData bundle.
     */
    fun getMetaDataValue(context: Context, key: String): String? {
        val packageManager: PackageManager = context.packageManager
        val packageName = context.packageName
        try {
            val applicationInfo = packageManager.getApplicationInfo(
                packageName,
                PackageManager.GET_META_DATA
            )
            val metadata = applicationInfo.metaData
            val ret = metadata.get(key)
            return ret?.toString()
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Callbacks for interstitial providers; onAdError also receives the switch and
     * missing-provider messages built in showInterstitial.
     */
    interface InterstitialListener {
        fun onAdLoaded()
        fun onAdClose()
        fun onAdShow()
        fun onAdError(vararg adError: Any?)
        fun onAdClick()
    }

    /**
     * onAdError also receives the switch and missing-provider messages from showOSAd.
     */
    interface OsAdListener {
        fun onAdLoaded()
        fun onAdClose3()
        fun onAdShow()
        fun onAdError(vararg adError: Any?)
    }

    interface BannerAdListener {
        fun onAdLoaded()
        fun onAdError(vararg adError: Any?)
        fun onAdShow()
        fun onAdClose2()
        fun onAdClick()
    }


    /**
     * AdsUtils forwards its show calls to these methods unchanged, including the vararg data.
     */
    interface AdsProvider {


        fun showOsAd(
            context: FragmentActivity,
            @IdRes showViewId: Int,
            listener: OsAdListener, vararg adData: Any?
        ): Boolean

        fun showInterstitial(
            context: ComponentActivity,
            listener: InterstitialListener?, vararg adData: Any?
        ): Boolean

        fun showBanner(
            context: ComponentActivity,
            rootView: FrameLayout,
            listener: BannerAdListener?
        )
    }

    /**
     * Holds the config set by attach or init, and its registry key from getAdsType. Its init state
     * is -1 after a reset or 1 after markInitSuccess.
     */
    abstract class BaseAds : AdsProvider {
        private val adsName = "BaseAds"
        private var initState: Int = -1

        lateinit var adsConfig: AdsConfig//这里写上广告配置信息

        /**
         * Both this and initStateListener are notified on the next state change and then dropped,
         * so each hears at most one change.
         */
        internal var initStateLiveData: MutableLiveData<Int>? = null
        protected var initStateListener: AdsInitStateListener? = null


        internal fun resetInitState() {
            setInitState(-1)
        }

        /**
         * Off the main thread, the call reposts itself to Dispatchers.Main and returns. State,
         * listener and LiveData are therefore only touched on the main thread, where the LiveData
         * value setter must run.
         */
        private fun setInitState(state: Int) {
            if (Looper.myLooper() != Looper.getMainLooper()) {
                GlobalScope.launch(Dispatchers.Main) {
                    setInitState(state)
                }
                return
            }

            initState = state
            initStateListener?.onInitStateChanged(state)
            initStateLiveData?.value = state
            initStateListener = null
            initStateLiveData = null
        }

        protected fun markInitSuccess() {
            setInitState(1)
        }

        internal fun isBlank(adsPlaceCode: String?): Boolean {
            return adsPlaceCode == null || adsPlaceCode.isBlank()
        }

        /**
         * The base version only logs when adsConfig was never set; overrides can report success
         * through markInitSuccess.
         */
        open fun onInit(context: Context) {//此处context可以为activity也可以为applicationContext

            if (!this::adsConfig.isInitialized) {
                log("-------------请先设置AdsConfig")
            }


        }

        /**
         * The config is set before onInit, since onInit checks whether it is initialized.
         */
        fun attach(context: Context, adsConfig: AdsConfig) {
            this.adsConfig = adsConfig
            log("-------------adsConfig:$adsConfig")
            onInit(context)
        }

        abstract fun getAdsType(): String


        abstract fun loadAds()

    }

    /** Called before each privacy answer handed to the ad SDK, which starts only after the user's consent. */
    @JvmStatic
    fun agreePrivacyStrategy() = log("agreePrivacyStrategy")

    @JvmStatic
    fun isLogEnabled(): Boolean {
        return logEnabled
    }


    @JvmStatic
    fun log(vararg msgs: String?) {
        // With useAdLogUtils, all messages go in one AdLogUtils call with the stack offset raised
        // to 1 and reset to 0 afterwards. Otherwise each message gets its own Log.e line tagged
        // with the active provider type.
        if (logEnabled) {
            if (useAdLogUtils) {
                AdLogUtils.getInstance().setStackOffset(1)
                AdLogUtils.log(
                    "AdsUtils",
                    "===========广告商类型${getCurrentAdsShowUtil()?.getAdsType()}========>> ",
                    *msgs
                )

                AdLogUtils.getInstance().setStackOffset(0)
            } else {
                for (msg in msgs) {
                    Log.e("AdsUtils", "===========广告商类型${getCurrentAdsShowUtil()?.getAdsType()}========>> $msg")
                }
            }
        }
    }

    @JvmStatic
    fun setLogEnabled(logEnabled: Boolean) {
        // Sets both AdLogUtils and the local flag, so either logging path follows it.
        AdLogUtils.getInstance().setLogEnabled(logEnabled)
        this.logEnabled = logEnabled
    }


    private fun getInitializedNum(): Int {
        return mmkv.decodeInt("InitializedNum", 0)

    }

    private fun initOpenCounters() {

        // Read, increment, write: a stored 4 becomes 5, and initializedNum then reads back 5.
        mmkv.encode("InitializedNum", getInitializedNum() + 1)

        //以下是将上次多少次时 启动时显示的信息，做统计      last_${type}openNum
        initializedNum = getInitializedNum()//当前已初始化的广告次数

        lastOsOpenNum = mmkv.decodeInt("last_${osSwitchKey}openNum", 0)//上次显示此广告时广告初始化了多少次

        lastBannerOpenNum = mmkv.decodeInt("last_${bannerSwitchKey}openNum", 0)

        lastInterstitialOpenNum = mmkv.decodeInt("last_${interstitialSwitchKey}openNum", 0)

        lastRewardOpenNum = mmkv.decodeInt("last_${rewardSwitchKey}openNum", 0)

        lastInfoFlowOpenNum = mmkv.decodeInt("last_${infoFlowSwitchKey}openNum", 0)//上次显示此广告时广告初始化了多少次

        lastAllScreenOpenNum = mmkv.decodeInt("last_${allScreenSwitchKey}openNum", 0)//上次显示此广告时广告初始化了多少次

        lastContentOpenNum = mmkv.decodeInt("last_${contentSwitchKey}openNum", 0)//上次显示此广告时广告初始化了多少次


    }


}
