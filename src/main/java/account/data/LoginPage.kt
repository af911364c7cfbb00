package account.data

import android.app.Activity
import android.content.Intent
import android.view.View

/**
 * The one-key (carrier number) login page, found through ServiceLoader (app.login.OneKeyLoginPage).
 * Results come as a status: 1000 token received, 1002 cancelled, 2003-2005 failed.
 */
interface LoginPage {
    /** Binds the page to the activity and applies AccountSdk's LoginPageConfig. */
    fun preparePage(activity: Activity)
    /** Opens the page: asks the carrier for this phone's token. */
    fun showLoginLoading()
    fun hideLoginLoading()
    fun quitLoginPage()
    fun setActivityResultListener(onActivityResult: (Int, Int, Intent?) -> Unit)
    /** Whether the page's privacy box is ticked. */
    fun isLoginPageVisible(): Boolean
    fun requestTokenSuccess(onTokenResult: (Int, TokenRetData?) -> Unit)
    fun requestTokenFailure(onTokenResult: (Int, TokenRetData?) -> Unit)
}

/** Fills the login page's custom layout (LoginPageConfig.setDelegate) once it is inflated. */
interface LoginPageDelegate {
    fun onViewCreated(view: View)
}
