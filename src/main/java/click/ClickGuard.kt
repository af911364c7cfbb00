package click

import android.os.SystemClock

/** Drops a second click that comes within [INTERVAL] ms of the last accepted one. */
object ClickGuard {
    private const val INTERVAL = 500L
    private var last = -INTERVAL

    fun isFastClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (now - last < INTERVAL) return true
        last = now
        return false
    }
}
