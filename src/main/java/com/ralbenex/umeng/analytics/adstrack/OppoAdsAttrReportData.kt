/*
 * Report payload whose pkg defaults to this app's package name. The other fields are mutable and
 * default to dataType 1, channel 1, type 2, ascribeType 1, empty ids, and zero amount and adId.
 */
package com.ralbenex.umeng.analytics.adstrack

import androidx.annotation.Keep
import com.blankj.utilcode.util.AppUtils

@Keep
data class OppoAdsAttrReportData(
    val pkg: String = AppUtils.getAppPackageName(),
    var dataType: Int = 1,
    var channel: Int = 1,
    var imei: String = "",
    var ouId: String = "",
    var type: Int = 2,
    var payAmount: Long = 0L,
    var ascribeType: Int = 1,
    var adId: Long = 0L
)
