/*
 * Turns three ApiService calls into suspend functions. Each call gets the shared service from
 * ApiClient and awaits its reactive result with awaitFirstOrNull, so a source that finishes empty
 * also yields null.
 */
package app.remote

import com.ralbenex.accountservices.remote.bean.AppConfigBean
import com.ralbenex.accountservices.remote.bean.RemoteBean
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.rx3.awaitFirstOrNull
import okhttp3.ResponseBody

/**
 * Every call swallows any exception but cancellation and returns null. Callers cannot tell a
 * network error from a parse error or an empty response.
 */
object RemoteServiceRepository {

    private const val TAG = "RemoteServices"

    suspend fun queryRemote(packageName: String, channel: String, versionCode: String): AppConfigBean? {
        return try {
            ApiClient.getApiService()
                .query(systemCode = versionCode, channelCode = channel, packageName = packageName)
                .awaitFirstOrNull()
        } catch (e: CancellationException) {
            // Rethrowing cancellation lets a cancelled coroutine stop, instead of the cancellation
            // being read as a failed fetch that returns null.
            throw e
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Used by RemoteConfigManager.requestRemote, which caches the result only when this returns
     * non-null.
     */
    suspend fun fetchRemoteBean(appName: String, channelName: String): RemoteBean? {
        return try {
            ApiClient.getApiService()
                .getRemoteBean(appName, channelName)
                .awaitFirstOrNull()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
    }

    /**
     * The body is returned unread, so the caller decides how to consume it; fetchGoodText reads it
     * whole as a string.
     */
    suspend fun fetchRaw(url: String): ResponseBody? {
        return try {
            ApiClient.getApiService()
                .queryRaw(url = url)
                .awaitFirstOrNull()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
    }

}
