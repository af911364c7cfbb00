/*
 * Runs one-tap login as an activity whose only UI is LoginPrivacyDialog. onCreate attaches the
 * activity to AccountManager and shows the dialog. Agreeing fetches the profile in a coroutine
 * while a loading indicator shows. The outcome is reported as the activity result code before
 * finishing. The companion helper registers a result launcher, starts this activity at once, and
 * unregisters either after the first result or when the owner is destroyed.
 */
package com.ralbenex.accountservices.logic.quick

import account.data.AccountManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.ralbenex.commonbase.base.act.BaseActivity
import device.DeviceInfo
import kotlinx.coroutines.launch
import log.Logger
import app.login.AccountSdk

/**
 * 一键登录启动的activity
 */
internal class QuickLoginAct:BaseActivity() {
    override fun getLayoutId(): Int = 0

    override fun onFirstResume() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AccountManager.getInstance().attachActivity(this)

        val dialog = LoginPrivacyDialog(this)
        dialog.cancelCallback = {
            dialog.dismiss()
            finish()
        }
        // The work runs in the dialog's lifecycleScope, so the suspending AccountManager calls
        // start only after agree is tapped.
        dialog.confirmCallback = {
            dialog.lifecycleScope.launch {
                showLoading(true)
                // When the call returns null, the loading and the dialog close and the screen finishes.
                AccountManager.getInstance().fetchProfile()?.let {
                    hideLoading()
                    Logger.d("test","login result: ${it.code}")
                    // A code of 2201 leads to a third-party binding step. With no
                    // DeviceInfo.deviceId the result is 889. Otherwise bindThirdPart gets 1 or 0
                    // from isBindThirdParty, and 888 is set only if it succeeds. Any other
                    // successful response gives 888, and every remaining path finishes without
                    // setting a result.
                    if (it.code == "2201"){
                        if(DeviceInfo.deviceId == null){
                            setResult(889)
                            dialog.dismiss()
                            finish()
                        }else{
                            val isBindThirdParty = AccountSdk.instance.agreementConfig.isBindThirdParty
                            val result = AccountManager.getInstance().bindThirdPart(if (isBindThirdParty) 1 else 0)
                            if (result.ifSuccess) {
                                setResult(888)
                            }
                            dialog.dismiss()
                            finish()
                        }
                    } else if (it.ifSuccess) {
                        setResult(888)
                        dialog.dismiss()
                        finish()
                    }else{
                        dialog.dismiss()
                        finish()
                    }
                } ?: run {
                    hideLoading()
                    dialog.dismiss()
                    finish()
                }

            }
        }
        dialog.show()
    }


    companion object {
        /**
         * The launcher is launched inside apply right after registration, so callers receive one
         * that has already started QuickLoginAct.
         */
        fun getQuickActivityResultLauncher(
            context: Context,
            lifecycleOwner:LifecycleOwner?,
            activityResultRegistry: ActivityResultRegistry,
            activityResultCallback: ActivityResultCallback<ActivityResult?>
        ): ActivityResultLauncher<Intent> {


            // register and isCalled are shared by the destroy observer and the result callback:
            // the observer unregisters only if no result has arrived, and it removes itself either
            // way.
            var register: ActivityResultLauncher<Intent>? = null

            var isCalled = false;

            lifecycleOwner?.lifecycle?.addObserver(object :DefaultLifecycleObserver{
                override fun onDestroy(owner: LifecycleOwner) {
                    super.onDestroy(owner)
                    if (!isCalled){
                        register?.unregister()
                    }
                    owner.lifecycle.removeObserver(this)
                }
            })

            return activityResultRegistry.register(
                "activity_rq#quick_login",
                ActivityResultContracts.StartActivityForResult(),
            ) {
                activityResultCallback.onActivityResult(it)
                register?.unregister()
                register = null
                isCalled = true
            }.apply {
                register = this
                register?.launch(Intent(context,QuickLoginAct::class.java))
            }
        }
    }

}
