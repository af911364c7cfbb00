/*
 * Wraps an Intent launcher so that a user with a null or blank user id goes through login first
 * when the remote config asks for login before the membership page. The wrapped launch happens
 * only when login returns result code 888. Any other code unregisters the delegate and reports
 * ActivityResult code 3 to callback. All three lateinit fields must be set before launch,
 * getContract or unregister.
 */
package com.ralbenex.accountservices.logic

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.app.ActivityOptionsCompat
import app.login.AccountSdk
import device.DeviceInfo

class MemActivityLauncher : ActivityResultLauncher<Intent>() {
    lateinit var delegate: ActivityResultLauncher<Intent>
    lateinit var activity: ComponentActivity
    lateinit var callback: ActivityResultCallback<ActivityResult>
    override fun launch(input: Intent, options: ActivityOptionsCompat?) {
        val loggedIn = DeviceInfo.getUserId()
        if (loggedIn.isNullOrBlank()) {
            val needLogin = AccountSdk.instance.remoteConfig?.getLoginBeforeMemPage()
            if (needLogin == true) {
                Login.getInstance().launchLoginForResult(activity, activity, activity.activityResultRegistry) {
                    if (it.resultCode != 888) {
                        delegate.unregister()
                        callback.onActivityResult(ActivityResult(3, null))
                        return@launchLoginForResult
                    }
                    delegate.launch(input, options)
                }
                // Returning here defers the real launch to the login callback, which runs after
                // this method has returned.
                return
            }
        }
        delegate.launch(input, options)
    }

    override fun getContract(): ActivityResultContract<Intent, *> {
        return delegate.contract
    }

    override fun unregister() {
        return delegate.unregister()
    }
}
