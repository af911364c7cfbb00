/*
 * A name paired with a float value. @Keep stops shrinking from stripping the class.
 */
package com.ralbenex.umeng.analytics.adstrack

import androidx.annotation.Keep

@Keep
data class HuaweiAdsAttrExtParam(
    val name: String,
    val value: Float,
)
