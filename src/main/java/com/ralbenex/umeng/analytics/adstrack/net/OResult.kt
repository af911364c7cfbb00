/*
 * Holds a numeric result code, which defaults to -1 until set, and an optional message. SUCCESS is
 * a string, so compare it with code only after converting one of them.
 */
package com.ralbenex.umeng.analytics.adstrack.net

import androidx.annotation.Keep

@Keep
open class OResult {
    var code: Int = -1

    var msg: String? = null

    override fun toString(): String {
        return "Result(code=$code, msg=$msg)"
    }

    companion object{
        const val SUCCESS = "200"
    }
}
