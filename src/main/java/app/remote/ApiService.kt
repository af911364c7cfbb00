package app.remote

import com.ralbenex.accountservices.remote.bean.AppConfigBean
import com.ralbenex.accountservices.remote.bean.RemoteBean
import io.reactivex.rxjava3.core.Observable
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

/** The remote-config server (base: ApiConfig.getBaseUrl()). */
interface ApiService {
    /** The app's config for its package, channel and version. */
    @GET("remote/appConfig")
    fun query(
        @Query("systemCode") systemCode: String,
        @Query("channelCode") channelCode: String,
        @Query("packageName") packageName: String,
    ): Observable<AppConfigBean>

    /** The remote settings of the app (server root, subscription page). */
    @GET("remote/config")
    fun getRemoteBean(@Query("appName") appName: String, @Query("channelName") channelName: String): Observable<RemoteBean>

    /** Any text at a URL (relative ones on the server), e.g. the rating-dialog settings. */
    @GET
    fun queryRaw(@Url url: String): Observable<ResponseBody>
}
