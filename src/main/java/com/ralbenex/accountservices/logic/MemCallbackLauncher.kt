/*
 * Applies the same login-first gating as MemActivityLauncher, for a Unit-input launcher whose
 * callback receives the raw Int result code. A login result other than 888 unregisters the
 * delegate and reports 3. All fields must be assigned before use.
 */
package com.ralbenex.accountservices.logic

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.app.ActivityOptionsCompat
import app.login.AccountSdk
import device.DeviceInfo

class MemCallbackLauncher : ActivityResultLauncher<Unit>() {
    lateinit var delegate: ActivityResultLauncher<Unit>
    lateinit var caller: ActivityResultCaller
    lateinit var callback: ActivityResultCallback<Int>
    override fun launch(input: Unit, options: ActivityOptionsCompat?) {
        val loggedIn = DeviceInfo.getUserId()
        if (loggedIn.isNullOrBlank()) {
            if (AccountSdk.instance.remoteConfig?.getLoginBeforeMemPage() == true) {
                // On this path caller must be a ComponentActivity, or the cast throws
                // ClassCastException; when login is not required, any caller works.
                val activity = caller as androidx.activity.ComponentActivity
                // The activity serves as context, lifecycle owner and registry source, so the
                // login launcher is cleaned up when that activity is destroyed.
                Login.getInstance().launchLoginForResult(activity, activity, activity.activityResultRegistry) {
                    if (it.resultCode != 888) {
                        delegate.unregister()
                        callback.onActivityResult(3)
                        return@launchLoginForResult
                    }
                    delegate.launch(input, options)
                }
                return
            }
        }
        delegate.launch(input, options)
    }

    override fun getContract(): ActivityResultContract<Unit, *> {
        return delegate.contract
    }

    override fun unregister() {
        return delegate.unregister()
    }
}
