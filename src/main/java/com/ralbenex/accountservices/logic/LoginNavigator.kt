/*
 * Keeps one lazily created LoginNavigator for the process. It builds the Intent for the bind-phone
 * activity class taken from AccountSdk's authPageConfig and passes isBindAndLogin as a boolean
 * extra.
 */
package com.ralbenex.accountservices.logic

import android.content.Context
import android.content.Intent
import app.login.AccountSdk

class LoginNavigator {

    companion object {
        private var instance: LoginNavigator? = null;
        /**
         * An existing instance is returned without locking. Otherwise the lock lets only the first
         * caller create one.
         */
        fun getInstance(): LoginNavigator {
            instance?.let {
                return it
            }
            synchronized(LoginNavigator::class.java) {
                instance ?: setInstance(LoginNavigator())
            }
            return instance!!
        }

        private fun setInstance(loginNavigator: LoginNavigator?) {
            instance = loginNavigator
        }

    }

     /**
      * Throws NullPointerException when authPageConfig has no bind-phone activity, so that
      * activity must be set before startLogin is called.
      */
     fun createIntent(context: Context, isBindAndLogin: Boolean):Intent {
        val activityCLass = AccountSdk.instance.authPageConfig.getBindPhoneActivity()
        if (activityCLass != null)
        return Intent(context, activityCLass).putExtra("isBindAndLogin", isBindAndLogin)
        else throw NullPointerException("BindPhoneActivity is null, please set BindPhoneActivity first ")
    }
}
