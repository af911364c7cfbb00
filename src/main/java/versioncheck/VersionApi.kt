package versioncheck

import com.ralbenex.accountservices.moudle.CheckAppInfoModel

import io.reactivex.rxjava3.core.Observable

import retrofit2.http.GET as f_2
import retrofit2.http.Query as t_2

interface VersionApi {
    /**
     * The ad argument is bound to the name "channel".
     */
    @f_2("/system/checkVersion")
    fun checkVersion(
        @t_2("channel") ad: String,
    ): Observable<CheckAppInfoModel>

}
