package com.welvalio.alphabet

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.remote.ConfigStore
import com.blankj.utilcode.util.ActivityUtils
import com.ralbenex.accountservices.interfaces.IInit
import com.ralbenex.accountservices.logic.UpdateDelegate
import java.util.ServiceLoader
import kotlinx.coroutines.launch
import android.content.Context
import android.content.pm.PackageManager
import com.belroro.ads.AdsUtils
import com.tencent.mmkv.MMKV
import network.RemoteConfigClient
import com.ralbenex.umeng.analytics.UMAnalyticsTracker
import tracking.BuriedPointFactory
import app.login.AccountSdk
import pay.alipay.AlipayPaymentHandler
import purchase.PaymentDispatcher
import device.DeviceInfo
import java.util.Locale
import com.welvalio.alphabet.Activity.WebLoadAct

/** The application: holds the context and starts the SDKs, before and after the user's consent. */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        context = this
        MMKV.initialize(this)
    }

    companion object {
        private lateinit var context: Context
        /** The modules' start-up hooks (META-INF/services). */
        private val inits by lazy { ServiceLoader.load(IInit::class.java).toList() }

        @JvmStatic
        fun getContext(): Context = context

        @JvmStatic
        fun getAppName(context: Context): String =
            context.applicationInfo.loadLabel(context.packageManager).toString()

        @JvmStatic
        fun isChinese(): Boolean = Locale.getDefault().language == Locale.CHINESE.language

        /** Start-up that needs no consent. */
        @JvmStatic
        fun preInitSdk() {
            AccountSdk.instance.apply {
                context = App.context
                appId = context!!.packageName
                isChinese = isChinese()
                agreementConfig.channel = getChannel(context!!)
                userAgreementUrl = WebLoadAct.url(context!!, "用户协议")
                privacyUrl = WebLoadAct.url(context!!, "隐私政策")
                remoteConfig = ConfigStore.manager
            }
            inits.forEach { it.init(context) }
            DeviceInfo.countLaunch()
            PaymentDispatcher.getInstance().register(AlipayPaymentHandler(), AccountSdk.instance.moduleConfig)
        }

        /** Start-up once the user has agreed to the privacy policy. */
        @JvmStatic
        fun initSdk() {
            // The ad settings: the ads show only once the config server has switched them on.
            RemoteConfigClient.baseUrl = context.getString(R.string.server_url)
            AdsUtils.pullRemoteConfigQuick(context, context.packageName, null, null)
            AccountSdk.instance.agreementConfig.isAgreed = true
            // Analytics: the buried points report to Umeng from now on.
            BuriedPointFactory.analyticsTracker = UMAnalyticsTracker().also { it.init(context) }
            inits.forEach { it.needAgreePrivacyInit(context as Application) }
            // The remote settings and the rating dialog's (cached copies when the server is down).
            val appName = getAppName(context)
            ConfigStore.manager.init(appName, getChannel(context), isChinese()) { ok -> inits.forEach { it.requestRemoteConfig(ok) } }
            ConfigStore.manager.initGoodReputation(appName, null)
        }

        /** Called when the home screen is created. */
        @JvmStatic
        fun onHomeCreated() {
            val home = ActivityUtils.getTopActivity() as? FragmentActivity ?: return
            inits.forEach { it.init(home) }
            // The update check: a newer version on the server is offered in the update dialog.
            val update = UpdateDelegate(home)
            home.lifecycleScope.launch { update.fetchUpdateInfo().onSuccess(update::showUpdateDialog) }
        }

        /** Which of the home screen's two carousel image sets is shown. */
        @JvmStatic
        fun useBannerSetA(): Boolean = true

        /** The channel this build is published to (the manifest's UMENG_CHANNEL). */
        @JvmStatic
        fun getChannel(context: Context): String = context.packageManager
            .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.getString("UMENG_CHANNEL") ?: ""
    }
}
