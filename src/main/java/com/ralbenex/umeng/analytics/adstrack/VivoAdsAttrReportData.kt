/*
 * Describes one attribution event: its trigger timestamp, event ID and user ID, with optional
 * extra parameters.
 */
package com.ralbenex.umeng.analytics.adstrack

import androidx.annotation.Keep

@Keep
internal data class VivoAdsAttrReportData(
    val cvTime: Long,// 事件触发时间 时间戳
    val cvType: String,// 事件ID
    val userId: String,
    val userIdType: String = "OAID",// 此处默认为 OAID
    val extParam: VivoAdsAttrExtParam? = null,

    )
