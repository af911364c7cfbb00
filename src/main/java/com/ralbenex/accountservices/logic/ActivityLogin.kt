/*
 * Opens the configured bind-phone screen from an Activity through LoginNavigator.
 */
package com.ralbenex.accountservices.logic

import android.app.Activity

/**
 * Throws if no bind-phone activity class has been configured.
 */
fun Activity.startLogin(isBindAndLogin: Boolean) {
    val intent =
        LoginNavigator.getInstance().createIntent(this, isBindAndLogin)
    startActivity(intent)
}
