/*
 * Tests the ad flow end to end. start() serves the ad switches from the local server, starts the
 * app's SDKs, waits until AdsUtils holds newly pulled settings and inits the ads with a
 * TTAdsProvider on a FragmentActivity. With the switches on, the ad SDK answers every request with
 * an error here, and each ad kind must report it without ending the screen. With them off, no SDK
 * call is made and each call reports the switch-off message. The tests also cover banner
 * destruction, members and channel meta-data.
 */
package com.belroro.ads

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.belroro.ads.ttads.SplashAdsFragment
import com.belroro.ads.ttads.TTAdsProvider
import com.belroro.ads.ttads.TTBannerManager
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.ralbenex.accountservices.moudle.v2.UserData
import com.welvalio.alphabet.Activity.MainActivity
import com.welvalio.alphabet.App
import device.DeviceInfo
import java.lang.reflect.Proxy
import localserver.AdSettingsRoutes
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog

/** The ads as the app joins them: settings pulled at start-up, then splash, banner, interstitial. */
@RunWith(RobolectricTestRunner::class)
class AdsJobsTest {
    /** The arguments of each onAdError, from any of the three listeners. */
    private val errors = mutableListOf<List<Any?>>()
    /**
     * One object implements all three listener types, so every ad kind reports into the same
     * errors list.
     */
    private val listener = object : AdsUtils.OsAdListener, AdsUtils.BannerAdListener, AdsUtils.InterstitialListener {
        override fun onAdError(vararg adError: Any?) { errors += adError.toList() }
        override fun onAdLoaded() {}
        override fun onAdClose3() {}
        override fun onAdClose2() {}
        override fun onAdClose() {}
        override fun onAdShow() {}
        override fun onAdClick() {}
    }
    /**
     * Its rewardedAdsManager can be read only once the SDK has started, which is what the tests
     * check it for.
     */
    private val provider = TTAdsProvider()
    private lateinit var screen: ActivityController<FragmentActivity>
    private lateinit var activity: FragmentActivity

    /** Serves the settings, starts the app's SDKs, and inits the ads on a screen with a splash container. */
    private fun start(adsOn: Boolean) {
        LocalServer.start()
        for (key in listOf("showAds", "showOs", "showBanner", "showInterstitial")) AdSettingsRoutes.set(key, adsOn)
        // Compared by identity below, so a newly pulled settings object ends the wait even if its
        // values equal the old ones.
        val old = AdsUtils.getRemoteConfig()
        App.initSdk()
        val deadline = System.currentTimeMillis() + 10_000
        // Polls for up to 10 s, and fails the test if no new settings arrive in time.
        while (AdsUtils.getRemoteConfig() === old) {
            assertTrue("no ad settings pulled", System.currentTimeMillis() < deadline)
            Thread.sleep(20)
        }
        assertEquals(adsOn, AdsUtils.getRemoteConfig()!!.showAds)
        screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        activity = screen.get()
        // The splash fragment is placed in this container.
        activity.setContentView(FrameLayout(activity).apply { id = R.id.splash_container })
        val config = AdsConfig.Builder()
            .setAppInfo("Pinyin", R.string.app_name, R.string.app_name, android.R.drawable.sym_def_app_icon)
            .setAppId("app").setOsId("splash").setInteractionId("interstitial").setAdConfig("banner", 3)
            .build()
        AdsUtils.init(activity, config, provider)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun adsOnSplashGetsNoAdAndGoesOn() {
        start(adsOn = true)
        // Read only; it throws, and so fails the test, if the SDK did not start.
        provider.rewardedAdsManager // set once the SDK init succeeded
        assertTrue(AdsUtils.showOSAd(activity, R.id.splash_container, listener))
        idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.splash_container) is SplashAdsFragment)
        // Exactly one error with one argument: a CSJAdError whose code is 20001.
        assertEquals(20001, (errors.single().single() as CSJAdError).code)
    }

    @Test
    fun adsOnBannerClearsItsContainerAndReportsTheError() {
        start(adsOn = true)
        val container = FrameLayout(activity).apply { addView(View(activity)) }
        AdsUtils.showBanner(activity, container, listener)
        idle()
        // On error, the banner removes what its container held.
        assertEquals(0, container.childCount)
        // The banner reports the code as its first argument instead of an error object.
        assertEquals(20001, errors.single()[0])
    }

    @Test
    fun adsOnInterstitialReportsTheErrorAndTheScreenGoesOn() {
        start(adsOn = true)
        assertTrue(AdsUtils.showInterstitial("TT_ADS", activity, listener))
        idle()
        // The interstitial reports one error with no arguments.
        assertEquals(listOf(emptyList<Any?>()), errors)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun adsOffMakeNoSdkCallAndTheScreensGoOn() {
        start(adsOn = false)
        // Reading it fails because the SDK was never initialised.
        assertTrue(runCatching { provider.rewardedAdsManager }.isFailure) // the SDK was never started
        val container = FrameLayout(activity).apply { addView(View(activity)) }
        assertFalse(AdsUtils.showOSAd(activity, R.id.splash_container, listener))
        AdsUtils.showBanner(activity, container, listener)
        assertFalse(AdsUtils.showInterstitial("TT_ADS", activity, listener))
        idle()
        assertEquals(null, activity.supportFragmentManager.findFragmentById(R.id.splash_container))
        // The container's child is left in place.
        assertEquals(1, container.childCount)
        // Each of the three calls reports the switch-off message once.
        assertEquals(3, errors.count { it.single().toString().contains("在线开关配置关闭") })
        assertFalse(activity.isFinishing)
    }

    @Test
    fun aLoadedBannerIsDestroyedWithItsScreen() {
        start(adsOn = true)
        var destroyed = 0
        // The proxy counts destroy calls and returns 0 for int-returning methods, because a null
        // would fail when unboxed to int.
        val ad = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TTNativeExpressAd::class.java)) { _, method, _ ->
            if (method.name == "destroy") destroyed++
            if (method.returnType == Int::class.java) 0 else null
        } as TTNativeExpressAd
        val manager = TTBannerManager(activity)
        // Reflection replaces the manager's ad source with a fake that delivers the proxy ad as
        // soon as a banner is requested.
        TTBannerManager::class.java.getDeclaredField("ttAdNative").apply { isAccessible = true }.set(manager, object : TTAdNative {
            override fun loadBannerExpressAd(slot: AdSlot, listener: TTAdNative.NativeExpressAdListener) = listener.onNativeExpressAdLoad(listOf(ad))
            override fun loadSplashAd(slot: AdSlot, listener: TTAdNative.CSJSplashAdListener, timeoutMs: Int) {}
            override fun loadFullScreenVideoAd(slot: AdSlot, listener: TTAdNative.FullScreenVideoAdListener) {}
        })
        manager.showBanner(activity, FrameLayout(activity), ADSBannerConfigBean("banner", 3), listener)
        idle()
        // Running the screen through to destroy must destroy the loaded ad exactly once.
        screen.pause().stop().destroy()
        assertEquals(1, destroyed)
    }

    /** Which ads a home screen asked for, on opening and on the card entry: its listeners log the stand-in's answers. */
    private fun homeAsks(): List<String> {
        ShadowLog.clear()
        // Opens the home screen and clicks the view with id k.
        Robolectric.buildActivity(MainActivity::class.java).setup().get().findViewById<View>(R.id.k).performClick()
        idle()
        // Keeps each asked ad kind once, in the order it was first logged.
        return ShadowLog.getLogs().map { it.tag }.filter { it == "showBanner" || it == "showInsert" }.distinct()
    }

    @Test
    fun aMemberIsAskedForNoBannerOrInterstitial() {
        // preInitSdk runs here before start, unlike the other ad tests.
        App.preInitSdk()
        start(adsOn = true)
        assertEquals(listOf("showBanner", "showInsert"), homeAsks())
        // Saving a member login removes both asks.
        DeviceInfo.saveLoginData(UserData(token = "t", uid = "1", isMember = true))
        assertEquals(emptyList<String>(), homeAsks())
    }

    @Test
    fun aMissingChannelKeyIsNullNotTheTextNull() {
        val app = RuntimeEnvironment.getApplication()
        // The test app's meta-data gives "official" for UMENG_CHANNEL; a missing key must be null,
        // not the text "null".
        assertEquals("official", AdsUtils.getMetaDataValue(app, "UMENG_CHANNEL"))
        assertEquals(null, AdsUtils.getMetaDataValue(app, "NO_SUCH_KEY"))
    }
}
