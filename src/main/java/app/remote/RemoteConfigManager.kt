package app.remote

import android.util.Log
import com.ralbenex.accountservices.remote.bean.AppConfigBean
import com.ralbenex.accountservices.remote.bean.RemoteBean
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.delay

/**
 * Keeps the last fetched configs in memory; each has an MMKV copy for use when the network request
 * fails.
 */
class RemoteConfigManager {
    private val mmkv = MMKV.mmkvWithID("bgas_remote_config")
    private var appConfig: AppConfigBean? = null
    private var _remoteBean: RemoteBean? = null

    suspend fun fetchAppConfig(packageName: String, channel: String, versionCode: String) {
        // A null here covers any request or parse failure, which sends us to the cached copy.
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

    suspend fun ensureRemoteConfig(appName: String, channelName: String): Boolean {
        // A failed request falls back to the cached bean, so true can mean stale data.
        if (!requestRemote(appName, channelName)) {
            loadCachedRemoteBean()
            Log.e("rust", "requestRemote _remoteBean Local")
        }
        return _remoteBean != null
    }

    suspend fun requestRemote(appName: String, channelName: String): Boolean {
        // Every request waits one second first, so ensureRemoteConfig always takes at least that
        // long.
        delay(1000)
        Log.e("rust", "requestRemote appName $appName channelName $channelName")
        _remoteBean = RemoteServiceRepository.fetchRemoteBean(appName, channelName)
        Log.e("rust", "requestRemote _remoteBean $_remoteBean")
        Log.e("rust", "requestRemote _remoteBean ${_remoteBean?.data}")
        Log.e("rust", "requestRemote _remoteBean ${_remoteBean?.data?.memUIConfig?.autoOpen}")
        mmkv.encode("config", _remoteBean)
        return _remoteBean != null
    }

    fun loadCachedRemoteBean() {
        _remoteBean = mmkv.decodeParcelable("config", RemoteBean::class.java)
    }

    suspend fun fetchGoodText(url: String): String? {
        val raw = RemoteServiceRepository.fetchRaw(url)?.string()
        mmkv.encode("good", raw)
        // When the fetch gives nothing, the last stored text is returned instead.
        return raw ?: getGoodString()
    }

    fun getGoodString(): String? = mmkv.decodeString("good")

    fun getRemoteBean(): RemoteBean? = _remoteBean

    fun getAppConfig(): AppConfigBean? = appConfig

    companion object
}
