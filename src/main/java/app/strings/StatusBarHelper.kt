package app.strings

import android.app.Activity

/** The app screens' status bar colour. */
object StatusBarHelper {
    @JvmStatic
    fun setStatusBarColor(activity: Activity, colorRes: Int) =
        immersion.StatusBarHelper.with(activity).setStatusBarColor(colorRes).init()
}
