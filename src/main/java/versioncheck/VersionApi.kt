/*
 * Retrofit interface that sends GET /system/checkVersion with a channel query parameter and emits
 * the result as an RxJava3 Observable of CheckAppInfoModel.
 */
package versioncheck

import com.ralbenex.accountservices.moudle.CheckAppInfoModel

import io.reactivex.rxjava3.core.Observable

import retrofit2.http.GET
import retrofit2.http.Query

interface VersionApi {
    @GET("/system/checkVersion")
    fun checkVersion(
        @Query("channel") channel: String,
    ): Observable<CheckAppInfoModel>

}
