package com.ralbenex.accountservices.logic

import android.content.Context
import androidx.activity.ComponentActivity

/** Login before the membership page: skipped when a user is signed in. */
object LoginGuard {
    fun isSkipped(context: Context) = Login.getInstance().isLoggedIn()

    /** Shows the tip and opens login; [onDeclined] unless it returns 888 (signed in), then [onLoggedIn]. */
    fun checkLogin(activity: ComponentActivity, tip: () -> Unit, onDeclined: () -> Unit, onLoggedIn: () -> Unit) {
        tip()
        Login.getInstance().launchLoginForResult(activity, activity, activity.activityResultRegistry) {
            if (it.resultCode == 888) onLoggedIn() else onDeclined()
        }
    }
}
