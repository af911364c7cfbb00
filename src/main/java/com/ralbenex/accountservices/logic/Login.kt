/*
 * Starts the configured login activity and delivers its result, either through a one-off launcher
 * registered on an ActivityResultRegistry or through a contract registered on a caller. In
 * launchLoginForResult, the result callback and a lifecycle observer share two refs. Whichever
 * comes first, result delivery or owner destruction, unregisters the launcher, and the received
 * flag stops the observer from unregistering it again. Both paths build their Intent with
 * createLoginIntent, so both throw when no login activity is configured.
 */
package com.ralbenex.accountservices.logic

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.login.AccountSdk
import device.DeviceInfo
import kotlin.jvm.internal.Ref

class Login {
    companion object {
        private var instance: Login? = null

        fun getInstance(): Login {
            if (instance == null) {
                synchronized(Login::class.java) {
                    if (instance == null) {
                        instance = Login()
                    }
                }
            }
            return instance!!
        }


        /**
         * Runs the caller's callback first, then unregisters and forgets the launcher. It also
         * sets the flag that the onDestroy observer checks, so the observer leaves the removed
         * launcher alone.
         */
        fun handleLoginResult(
            callback: ActivityResultCallback<ActivityResult>,
            launcherRef: Ref.ObjectRef<ActivityResultLauncher<Intent>?>,
            resultReceived: Ref.BooleanRef,
            result: ActivityResult
        ) {
            callback.onActivityResult(result)
            launcherRef.element?.unregister()
            launcherRef.element = null
            resultReceived.element = true
        }
    }

    fun launchLoginForResult(
        context: Context,
        owner: LifecycleOwner?,
        activityResultRegistry: ActivityResultRegistry,
        activityResultCallback: ActivityResultCallback<ActivityResult>
    ): ActivityResultLauncher<Intent> {
        // Refs let the result lambda and the observer, both created before the launcher exists,
        // see the launcher once it is assigned.
        var launcherRef: Ref.ObjectRef<ActivityResultLauncher<Intent>?> = Ref.ObjectRef()
        var resultReceived: Ref.BooleanRef = Ref.BooleanRef()

        // With a null owner no observer is added, so the launcher is unregistered only when a
        // result arrives.
        owner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                if(!resultReceived.element){
                    launcherRef.element?.unregister()
                }
                owner.lifecycle.removeObserver(this)
            }
        })

        // This register overload takes no lifecycle owner, so the entry stays until unregister is
        // called; every call registers under the same fixed key.
        val launcher = activityResultRegistry.register(
            "activity_rq#login",
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            handleLoginResult(activityResultCallback,launcherRef,resultReceived,result)
        }

        // The ref is filled before launch so that a later result finds the launcher to unregister.
        launcherRef.element = launcher
        launcherRef.element?.launch(createLoginIntent(context))
        return launcher
    }

    fun registerLoginForResult(
        activityResultCaller: ActivityResultCaller,
        activityResultCallback: ActivityResultCallback<Int>
    ): ActivityResultLauncher<Unit> {

        val resultContract = object : ActivityResultContract<Unit, Int>() {
            override fun createIntent(context: Context, input: Unit): Intent {
                return createLoginIntent(context)
            }

            override fun parseResult(resultCode: Int, intent: Intent?): Int {
                return resultCode
            }
        }

        return activityResultCaller.registerForActivityResult(resultContract, activityResultCallback)
    }

    fun createLoginIntent(context: Context): Intent {
        val clz = AccountSdk.instance.authPageConfig.getLoginActivity()
            ?: throw NullPointerException("LoginActivity is null, please set LoginActivity in Login ")

        return Intent(context, clz)
    }

    /**
     * Any non-null user id counts here, including a blank one, whereas the Mem launchers treat a
     * blank id as logged out.
     */
    fun isLoggedIn(): Boolean {
        return DeviceInfo.getUserId() != null
    }
}
