package ui

import android.app.Activity

object LoadDialogs {
    /** The activity's loading dialog owner, or null when it shows none. */
    fun getOwner(activity: Activity): LoadDialogOwner? = activity as? LoadDialogOwner
}
