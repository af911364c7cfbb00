package versioncheck

import com.ralbenex.accountservices.moudle.CheckAppInfoModel

import io.reactivex.rxjava3.core.Observable

import retrofit2.http.GET
import retrofit2.http.Query

interface VersionApi {
    /**
     * The ad argument is bound to the name "channel".
     */
    @GET("/system/checkVersion")
    fun checkVersion(
        @Query("channel") ad: String,
    ): Observable<CheckAppInfoModel>

}
