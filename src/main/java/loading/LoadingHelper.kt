package loading

import android.app.Activity
import ui.Loadable

/** Shows and hides a loading dialog for an activity; a finishing activity shows none. */
object LoadingHelper {
    private fun alive(activity: Activity) = !activity.isFinishing && !activity.isDestroyed

    fun show(activity: Activity, dialog: Loadable, showMask: Boolean, delayTime: Long) {
        if (alive(activity)) dialog.showLoading(showMask, delayTime)
    }

    fun showTagged(activity: Activity, dialog: Loadable, content: String?, showMask: Boolean, delayTime: Long) {
        if (alive(activity)) dialog.showMessageLoading(content, showMask, delayTime)
    }

    fun hide(activity: Activity, dialog: Loadable) = dialog.dismiss()
}
