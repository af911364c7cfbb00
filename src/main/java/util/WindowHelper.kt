package util

import android.app.Activity

/** Window colours of a full-screen page. */
object WindowHelper {
    /** Sets the status and navigation bar colours (ARGB ints: -1 is white, 0 transparent). */
    @JvmStatic
    fun applyWindowStyle(activity: Activity, statusBarColor: Int, navigationBarColor: Int) {
        activity.window.statusBarColor = statusBarColor
        activity.window.navigationBarColor = navigationBarColor
    }
}
