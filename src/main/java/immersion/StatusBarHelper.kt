package immersion

import android.app.Activity
import com.gyf.immersionbar.ImmersionBar

/** Status bar settings for an activity, applied through ImmersionBar by [init]. */
class StatusBarHelper private constructor(private val activity: Activity) {
    private var dark = false
    private var colorRes = android.R.color.white
    private var autoDark = false
    private var enabled = true

    fun setStatusDark(dark: Boolean) = apply { this.dark = dark }
    fun setStatusBarColor(colorRes: Int) = apply { this.colorRes = colorRes }
    fun setAutoDarkMode(auto: Boolean) = apply { autoDark = auto }
    fun setImmersionEnabled(enabled: Boolean) = apply { this.enabled = enabled }

    /** Applies the settings; with immersion off the status bar is left as it is. */
    fun init() {
        if (!enabled) return
        ImmersionBar.with(activity).statusBarColor(colorRes).statusBarDarkFont(dark)
            .autoStatusBarDarkModeEnable(autoDark).init()
    }

    companion object {
        fun with(activity: Activity) = StatusBarHelper(activity)

        fun getStatusBarHeight(activity: Activity) = ImmersionBar.getStatusBarHeight(activity)
    }
}
