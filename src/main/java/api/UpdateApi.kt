package api

import com.ralbenex.accountservices.net.ServerAPI
import kotlinx.coroutines.rx3.awaitFirst

/** The version check (V1 server): the newer version published for the app, data null when there is none. */
object UpdateApi {
    suspend fun checkAppInfo(appId: String) = runCatching { ServerAPI.api.checkVersion(appId).awaitFirst() }
}
