package versioncheck

import com.ralbenex.accountservices.moudle.CheckAppInfoModel

import io.reactivex.rxjava3.core.Observable

import x4.f_2
import x4.t_2

interface VersionApi {
    /**
     * The ad argument is bound to the name "channel".
     */
    @f_2("/system/checkVersion")
    fun checkVersion(
        @t_2("channel") ad: String,
    ): Observable<CheckAppInfoModel>

}
