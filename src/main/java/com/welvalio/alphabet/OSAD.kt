/*
 * Shows a splash ad and then moves on to MainActivity. The ad configuration is built when the
 * activity is constructed. After a 500 ms delay, a timer task initializes AdsUtils and requests
 * the splash ad into R.id.splash_container. MainActivity opens once the ad reports it has loaded
 * or hit an error, and either way this screen finishes.
 */
package com.welvalio.alphabet

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.belroro.ads.AdsConfig
import com.belroro.ads.AdsUtils
import com.belroro.ads.ttads.TTAdsProvider
import com.welvalio.alphabet.Activity.MainActivity
import java.util.Timer
import java.util.TimerTask

class OSAD : FragmentActivity() {

    var context: Context = this
    /**
     * Built during construction, before onCreate, so it reads its app info from App.getContext()
     * rather than from this activity.
     */
    val adsConfig: AdsConfig =
        AdsConfig.Builder().setAppInfo(App.getAppName(App.getContext()), getAppLabelRes(App.getContext()), R.string.app_desc, R.mipmap.ic_launcher)
            .setAppId("YOUR_AD_APP_ID")
            .setOsId("YOUR_SPLASH_AD_ID")
            .setInteractionId("YOUR_INTERACTION_AD_ID")
            .setAdConfig("YOUR_AD_ID", 3)
            .build()

    private fun openMainActivity() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    /**
     * Returns the manifest label resource ID, or R.string.app_name if the lookup throws. labelRes
     * can be 0 when the label is a literal string rather than a resource.
     */
    fun getAppLabelRes(context: Context): Int {
        val packageManager: PackageManager = context.packageManager
        try {
            val packageInfo: PackageInfo =
                packageManager.getPackageInfo(context.packageName, 0)
            return packageInfo.applicationInfo.labelRes
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return R.string.app_name
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_osad)

        // Runs once, 500 ms later, on the Timer's own thread, which then ends.
        val timer = Timer()
        val timerTask = object : TimerTask() {
            override fun run() {
                // Initialization runs on the timer thread, right before the ad request that
                // depends on it.
                AdsUtils.init(this@OSAD, adsConfig, TTAdsProvider())//初始化广告
                AdsUtils.showOSAd(this@OSAD, R.id.splash_container, object : AdsUtils.OsAdListener {
                    override fun onAdClose3() {
                        Log.d("showOSAd", "showOSAd" + "开屏广告加载成功")
                    }

                    override fun onAdLoaded() {
                        // Navigation happens on load. onAdShow and onAdClose3 only write log
                        // lines.
                        openMainActivity()
                        Log.d("showOSAd", "showOSAd" + "开屏广告加载完成")
                    }

                    override fun onAdError(vararg error: Any?) {
                        // Opens MainActivity on error as well, so a failed ad does not leave the
                        // user stuck on the splash.
                        openMainActivity()
                        Log.d("showOSAd", "showOSAd" + "开屏广告加载失败")
                    }

                    override fun onAdShow() {
                        Log.d("showOSAd", "showOSAd" + "开屏广告显示")
                    }
                })
                // Cancelling from inside run lets the Timer's thread end after this single
                // execution.
                timer.cancel()
            }
        }
        timer.schedule(timerTask, 500)
    }
}
