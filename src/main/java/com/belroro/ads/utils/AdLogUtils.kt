package com.belroro.ads.utils

import android.util.Log

/**
 * The ads log: each message under its tag and prefix, led by the file and line of the code that
 * logged it, found stackOffset frames above the direct caller of log.
 */
class AdLogUtils private constructor() {
    private var stackOffset = 0
    private var logEnabled = false

    fun setStackOffset(offset: Int) {
        stackOffset = offset
    }

    fun setLogEnabled(enabled: Boolean) {
        logEnabled = enabled
    }

    companion object {
        private val instance = AdLogUtils()

        @JvmStatic
        fun getInstance(): AdLogUtils = instance

        @JvmStatic
        fun log(tag: String, prefix: String, vararg msgs: String?) {
            if (!instance.logEnabled) return
            val caller = Throwable().stackTrace.getOrNull(1 + instance.stackOffset)
            val where = caller?.let { "(${it.fileName}:${it.lineNumber}) " } ?: ""
            for (msg in msgs) Log.d(tag, where + prefix + msg)
        }
    }
}
