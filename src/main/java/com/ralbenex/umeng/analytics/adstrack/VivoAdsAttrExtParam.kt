/*
 * A single-field payload that carries payAmount as a string. @Keep stops shrinking from stripping
 * the class.
 */
package com.ralbenex.umeng.analytics.adstrack

import androidx.annotation.Keep

@Keep
data class VivoAdsAttrExtParam(
    val payAmount: String
)
