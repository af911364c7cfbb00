package log

import android.util.Log

/** The project's log: every level joins its parts with spaces under one tag. */
object Logger {
    private const val TAG = "Alphabet"

    val instance get() = this

    private fun join(parts: Array<out Any?>) = parts.joinToString(" ")

    fun d(vararg parts: Any?) = Log.d(TAG, join(parts))
    fun debug(vararg parts: Any?) = Log.d(TAG, join(parts))
    fun log(vararg parts: Any?) = Log.d(TAG, join(parts))
    fun i(vararg parts: Any?) = Log.i(TAG, join(parts))
    fun info(vararg parts: Any?) = Log.i(TAG, join(parts))
    fun logI2(vararg parts: Any?) = Log.i(TAG, join(parts))
    fun warn(vararg parts: Any?) = Log.w(TAG, join(parts))
    fun e(vararg parts: Any?) = Log.e(TAG, join(parts))
}
