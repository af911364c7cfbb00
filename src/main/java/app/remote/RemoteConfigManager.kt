/*
 * Serves the account SDK's remote settings through IRemoteConfig. It fetches a settings bean, an
 * app config and rating-dialog text through RemoteServiceRepository and caches each one in an MMKV
 * store. When a fetch returns null, it falls back to the cached copy. init and initGoodReputation
 * run this work on GlobalScope's IO dispatcher and report to the callback. The getters only read
 * the in-memory fields, so until init has loaded something they give defaults or null.
 */
package app.remote

import listener.ResultCallback
import android.net.Uri
import android.util.Log
import app.grade.GradeDialogManager
import app.login.AccountSdk
import com.ralbenex.accountservices.interfaces.IRemoteConfig
import com.ralbenex.accountservices.remote.bean.AppConfigBean
import com.ralbenex.accountservices.remote.bean.RemoteBean
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RemoteConfigManager : IRemoteConfig {
    private val mmkv = MMKV.mmkvWithID("bgas_remote_config")
    private var appConfig: AppConfigBean? = null
    private var _remoteBean: RemoteBean? = null

    /**
     * A fresh config is cached under "app_config". If the fetch returns null, the cached copy is
     * loaded instead, and if neither exists appConfig stays null.
     */
    suspend fun fetchAppConfig(packageName: String, channel: String, versionCode: String) {
        appConfig = RemoteServiceRepository.queryRemote(packageName, channel, versionCode)
        // Cache a fresh config, otherwise fall back to the cached one
        appConfig?.let {
            mmkv.encode("app_config", it)
        } ?: run {
            appConfig = mmkv.decodeParcelable(
                "app_config",
                AppConfigBean::class.java
            )
        }
    }

    /**
     * Returns true when either the network or the cache under "config" produced a bean. A failed
     * request has already set _remoteBean to null, so only the cache can restore it.
     */
    suspend fun ensureRemoteConfig(appName: String, channelName: String): Boolean {
        if (!requestRemote(appName, channelName)) {
            loadCachedRemoteBean()
            Log.e("rust", "requestRemote _remoteBean Local")
        }
        return _remoteBean != null
    }

    suspend fun requestRemote(appName: String, channelName: String): Boolean {
        // Every request waits one second first, so init's callback never arrives sooner than that.
        delay(1000)
        Log.e("rust", "requestRemote appName $appName channelName $channelName")
        _remoteBean = RemoteServiceRepository.fetchRemoteBean(appName, channelName)
        Log.e("rust", "requestRemote _remoteBean $_remoteBean")
        Log.e("rust", "requestRemote _remoteBean ${_remoteBean?.data}")
        Log.e("rust", "requestRemote _remoteBean ${_remoteBean?.data?.memUIConfig?.autoOpen}")
        // Only a non-null result overwrites the cache, so a failed fetch keeps the last good copy.
        _remoteBean?.let { mmkv.encode("config", it) }
        return _remoteBean != null
    }

    fun loadCachedRemoteBean() {
        _remoteBean = mmkv.decodeParcelable("config", RemoteBean::class.java)
    }

    /**
     * Reads the whole body as text and caches it under "good". A failed fetch returns the last
     * cached text, or null if nothing was ever cached.
     */
    suspend fun fetchGoodText(url: String): String? {
        val raw = RemoteServiceRepository.fetchRaw(url)?.string()
        raw?.let { mmkv.encode("good", it) }
        return raw ?: getGoodString()
    }

    fun getGoodString(): String? = mmkv.decodeString("good")

    fun getRemoteBean(): RemoteBean? = _remoteBean

    fun getAppConfig(): AppConfigBean? = appConfig

    /**
     * These getters resolve through the beans on each call, so the overrides below fall back when
     * the beans are absent. For example, with no remote bean, getMemAutoOpen gives 0 and
     * getMemBackBtnVisible gives true.
     */
    private val memUI get() = _remoteBean?.data?.memUIConfig
    private val discount get() = appConfig?.data?.uninstallMenuDiscount

    override fun getMemAutoOpen() = memUI?.autoOpen ?: 0
    override fun getMemBackBtnVisible() = memUI?.backBtnVisible ?: true
    /**
     * This returns a new empty list, while the two methods below return null, so callers see both
     * shapes.
     */
    override fun getHwAllPds(): MutableList<String?> = mutableListOf()
    override fun getHwPrePds(): MutableList<String?>? = null
    override fun getHwSubPds(): MutableList<String?>? = null
    override fun getLoginBeforeMemPage() = memUI?.loginBeforeMemPage ?: false
    override fun getBaseRoot() = _remoteBean?.data?.baseRoot
    override fun isUninstallMenuDiscount() = discount?.open ?: false
    override fun getUninstallMenuDiscountProductId() = discount?.productId
    override fun getUninstallMenuDiscount() = discount?.name
    override fun getUninstallMenuDiscountPoint() = discount?.discount
    /**
     * Always true, so init always fetches the app config after the remote settings.
     */
    override fun isQueryAppConfig() = true

    /** Fetches the remote settings and the app config (else their cached copies); callBack hears whether settings are there. */
    @OptIn(DelicateCoroutinesApi::class)
    override fun init(appName: String, channelName: String, isDomestic: Boolean, callBack: ResultCallback?) {
        GlobalScope.launch(Dispatchers.IO) {
            val ok = ensureRemoteConfig(appName, channelName)
            if (isQueryAppConfig()) {
                // If AccountSdk has no context, this throws and the callback never runs.
                val context = AccountSdk.instance.context!!
                // The version code is passed as a decimal string, for example 42 becomes "42".
                val version = context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode
                fetchAppConfig(context.packageName, channelName, version.toString())
            }
            // ok reflects only the remote settings; whether the app config was found is not
            // reported.
            callBack?.invoke(ok)
        }
    }

    /** Fetches the rating-dialog settings (else the cached ones) and starts the rating dialog by them. */
    @OptIn(DelicateCoroutinesApi::class)
    override fun initGoodReputation(appName: String, callBack: ResultCallback?) {
        GlobalScope.launch(Dispatchers.IO) {
            // appName is percent-encoded so that its characters cannot break the query string.
            val text = fetchGoodText("remote/grade?appName=" + Uri.encode(appName))
            // The dialog is started even when text is null, and in that case the callback then
            // receives false.
            GradeDialogManager.startGradeDialog(AccountSdk.instance.context!!, GradeDialogManager.parseRemoteConfig(text))
            callBack?.invoke(text != null)
        }
    }

    companion object
}
