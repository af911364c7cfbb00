package com.ralbenex.accountservices.logic

import android.app.Activity
import android.content.Intent
import app.login.AccountSdk

/** Opens the login screen the login entry names (AccountSdk authPageConfig.loginActivity). */
object LoginPage {
    fun open(activity: Activity) = activity.startActivity(Login.getInstance().createLoginIntent(activity))
}

/** Opens the account settings (AccountSdk settingPageConfig.userSettingActivity). */
object AccountEditPage {
    fun open(activity: Activity) =
        activity.startActivity(Intent(activity, AccountSdk.instance.settingPageConfig.userSettingActivity))
}
