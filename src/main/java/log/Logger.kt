package log

import android.util.Log

/** The project's log: every level joins its parts with spaces under one tag. */
object Logger {
    private const val TAG = "Alphabet"

    private fun join(parts: Array<out Any?>) = parts.joinToString(" ")

    fun d(vararg parts: Any?) = Log.d(TAG, join(parts))
    fun i(vararg parts: Any?) = Log.i(TAG, join(parts))
    fun w(vararg parts: Any?) = Log.w(TAG, join(parts))
    fun e(vararg parts: Any?) = Log.e(TAG, join(parts))
}
