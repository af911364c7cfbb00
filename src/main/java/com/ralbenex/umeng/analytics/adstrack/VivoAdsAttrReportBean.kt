/*
 * Declares the Keep-annotated report body that holds a list of attribution events with a package
 * name and source type.
 */
package com.ralbenex.umeng.analytics.adstrack

import androidx.annotation.Keep

@Keep
internal data class VivoAdsAttrReportBean(
    val dataList: List<VivoAdsAttrReportData>,
    val pkgName: String,
    val srcType: String = "app",// 此处默认为 app
)
