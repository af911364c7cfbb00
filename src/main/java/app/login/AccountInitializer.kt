/*
 * Implements IInit to give the account SDK its default screens and a step after remote config. The
 * two init overloads do nothing. needAgreePrivacyInit installs the defaults: it writes bundled
 * activity classes into AccountSdk.instance's subscription, auth-page and setting-page configs,
 * but only where a slot is still null, so a class set earlier is kept. requestRemoteConfig first
 * runs the interface's default behaviour. It then registers the uninstall menu through
 * AccountState, and skips that step when the SDK holds no context.
 */
package app.login

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.ralbenex.accountservices.interfaces.IInit
import com.ralbenex.accountservices.logic.AccountState
import com.ralbenex.accountservices.ui.LoginTemplateActivity
import com.ralbenex.accountservices.ui.SettingActivity
import com.ralbenex.accountservices.ui.mem.MemActivity
import com.ralbenex.accountservices.ui.mem.uninstall.UninstallMenuDiscountActivity
import com.ralbenex.accountservices.ui.usercenter.BindPhoneActivity
import log.Logger

class AccountInitializer : IInit {
  /**
   * Left empty, so no setup happens on this path; defaults are filled only by
   * needAgreePrivacyInit.
   */
  override fun init(context: Context) {
  }

  /**
   * Returns whatever IInit's default implementation returns for the same arguments.
   */
  override fun checkUpdateApp(activity: FragmentActivity?, fromClick: Boolean, onChecked: ((Boolean) -> Unit)?): Boolean {
    return super.checkUpdateApp(activity, fromClick, onChecked)
  }

  override fun init(activity: Activity) {
  }

  override fun needAgreePrivacyInit(application: Application?) {
    Logger.i("UI Init")

    val sdk = AccountSdk.instance
    if (sdk.subscriptionConfig.memActivity == null) sdk.subscriptionConfig.setMemActivity(MemActivity::class.java)
    if (sdk.subscriptionConfig.uninstallMenuActivity == null) sdk.subscriptionConfig.setUninstallMenuActivity(
      UninstallMenuDiscountActivity::class.java
    )
    // The same rule applies to the auth and setting page configs; each default is checked and set
    // independently of the others.
    if (sdk.authPageConfig.getLoginActivity() == null) sdk.authPageConfig.setLoginActivity(
      LoginTemplateActivity::class.java
    )
    if (sdk.authPageConfig.getBindPhoneActivity() == null) sdk.authPageConfig.setBindPhoneActivity(BindPhoneActivity::class.java)
    if (sdk.settingPageConfig.userSettingActivity == null) sdk.settingPageConfig.setUserSettingActivity(
      SettingActivity::class.java
    )
  }

  override fun requestRemoteConfig(isOpenAct: Boolean) {
    super.requestRemoteConfig(isOpenAct)
    // The uninstall-discount entry follows the remote switch isUninstallMenuDiscount.
    AccountSdk.instance.context?.let { AccountState.registerUninstallMenu(it) }
  }
}
