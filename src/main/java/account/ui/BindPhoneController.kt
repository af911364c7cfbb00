/*
 * Runs a one-tap phone bind or login screen supplied by whatever LoginPage implementations
 * ServiceLoader finds, then hands the returned token to AccountViewModel. showBindDialog builds a
 * LoginPageConfig with a custom layout, a title, two protocol links and text colors, registers it
 * with AccountSdk, and then starts each loaded page with success and failure callbacks. The last
 * page started is kept in authController, and every later callback uses it to close the page.
 * Token results branch by code into finishing the activity, binding the account or logging in. The
 * bind and login results then toast the server message and either navigate onward or finish.
 */
package account.ui

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import app.login.AccountSdk
import account.data.LoginPage
import account.data.LoginPageConfig
import account.data.LoginPageDelegate
import account.data.TokenRetData
import com.ralbenex.accountservices.logic.R
import com.ralbenex.accountservices.logic.viewmodel.AccountViewModel
import com.ralbenex.commonbase.base.act.BaseActivity
import java.util.ServiceLoader
import log.Logger
import utils.ToastUtils as ToastHelper
import click.ClickGuard

class BindPhoneController {
    /**
     * Holds the page most recently started in showBindDialog and stays null until then, so the ?.
     * calls in the callbacks do nothing before any page has been loaded.
     */
    private var authController: LoginPage? = null
    /**
     * Read at the start of showBindDialog; while it is null, a fresh LoginPageConfig is built on
     * every call.
     */
    private var config: LoginPageConfig? = null
    fun showBindDialog(activity: Activity, accountViewModel: AccountViewModel, iconRes: Int, isBind: Boolean) {
        val singleton = AccountSdk.instance
        val config = this.config ?: LoginPageConfig().apply {
            // The delegate works on the page's inflated custom layout: it hides two views,
            // relabels one text view and puts the caller's icon in the image view. Tapping either
            // the relabeled text or the icon closes the page, which takes the user out of the
            // one-tap flow.
            setDelegate(R.layout.a, object : LoginPageDelegate {
                override fun onViewCreated(view: View) {
                    view.findViewById<LinearLayout>(R.id.q).visibility = View.GONE
                    view.findViewById<TextView>(R.id.C).visibility = View.GONE
                    val noPhoneNumberLoginTv = view.findViewById<TextView>(R.id.a)
                    noPhoneNumberLoginTv.text = "绑定其他手机号码"
                    noPhoneNumberLoginTv.setOnClickListener {
                        // Taps that ClickGuard reports as fast are ignored, and so are the same
                        // taps on the icon below.
                        if (!ClickGuard.isFastClick()) {
                            authController?.quitLoginPage()
                        }
                    }
                    val loginTypeIv = view.findViewById<ImageView>(R.id.m)
                    loginTypeIv.setImageResource(iconRes)
                    loginTypeIv.setOnClickListener {
                        if (!ClickGuard.isFastClick()) {
                            authController?.quitLoginPage()
                        }
                    }
                }
            })
            setTitleText("本机号码一键绑定")
            // Both protocol labels wrap the localized names in 《 》 brackets and pair them with the
            // URLs that AccountSdk holds.
            setProtocolOne(
                "《${activity.getString(R.string.bgas_user_agreement)}》",
                AccountSdk.instance.userAgreementUrl
            )
            setProtocolTwo(
                "《${activity.getString(R.string.bgas_privacy_policy)}》",
                AccountSdk.instance.privacyUrl
            )
            setTextColors(Color.BLACK, activity.getColor(R.color.a))
        }
        // The config is handed to the SDK before the pages below are prepared and shown.
        singleton.setLoginPageConfig(config)
        // Every LoginPage implementation found through this class's loader is started in turn. If
        // none is found, nothing is shown and authController keeps its old value. If several are
        // found, authController ends up pointing at the last one.
        ServiceLoader.load(LoginPage::class.java, BindPhoneController::class.java.classLoader)
            .forEach {
                it.preparePage(activity)
                it.showLoginLoading()

                authController = it

                it.requestTokenSuccess { code, data ->
                    onTokenReceived(activity, isBind, accountViewModel, code, data)
                }

                it.requestTokenFailure { code, data ->
                    onTokenFailed(activity, code, data)
                }
            }
    }

    /**
     * Logs the code and then closes the page; code 1002 also finishes the host activity. When data
     * is null, nothing happens and the page stays open.
     */
    private fun onTokenFailed(activity: Activity, code: Int, data: TokenRetData?) {
        Logger.i("AliBindController", "onTokenGetFail code = $code")
        if (data != null) {
            when (code) {
                1002 -> {
                    activity.finish()
                    authController?.quitLoginPage()
                }

                else -> {
                    authController?.quitLoginPage()
                }
            }
        }
    }

    /**
     * Acts only when data is non-null. Codes 2005 and 1002 finish the activity and close the page.
     * Code 1000 with a non-null token either binds that token to the current account or logs in
     * with it, as isBind chooses. Any other code, or 1000 without a token, does nothing and leaves
     * the page on screen.
     */
    private fun onTokenReceived(
        activity: Activity,
        isBind: Boolean,
        accountViewModel: AccountViewModel,
        code: Int,
        data: TokenRetData?,
    ) {
        data?.also {
            when (code) {
                2005 -> {
                    activity.finish()
                    authController?.quitLoginPage()
                }

                1002 -> {
                    activity.finish()
                    authController?.quitLoginPage()
                }

                1000 -> {
                    val token = data.token
                    if (token != null) {
                        if (isBind) {
                            accountViewModel.bindAccount(token) { success, msg ->
                                onOneKeyBindResult(activity, accountViewModel, success, msg)
                            }
                        } else {
                            accountViewModel.loginWithToken(token) { success, msg ->
                                onOneKeyLoginResult(activity, accountViewModel, success, msg)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The message is always toasted, as an empty string when it is null. On failure the activity
     * finishes. On success a BaseActivity navigates onward through navigateAfterLogin, and any
     * other Activity just finishes. The page is closed in every case.
     */
    private fun onOneKeyBindResult(
        activity: Activity,
        accountViewModel: AccountViewModel,
        success: Boolean,
        msg: String?,
    ) {
        ToastHelper.show(activity, msg.orEmpty(), Toast.LENGTH_SHORT)
        if (!success) {
            activity.finish()
            authController?.quitLoginPage()
        } else {
            if (activity is BaseActivity) {
                activity.navigateAfterLogin(accountViewModel)
            } else {
                activity.finish()
            }
            authController?.quitLoginPage()
        }
    }

    /**
     * Follows the same flow as onOneKeyBindResult, except that navigateAfterLogin also receives
     * 890, which the bind path leaves out.
     */
    private fun onOneKeyLoginResult(
        activity: Activity,
        accountViewModel: AccountViewModel,
        success: Boolean,
        msg: String?,
    ) {
        ToastHelper.show(activity, msg.orEmpty(), Toast.LENGTH_SHORT)
        if (!success) {
            activity.finish()
            authController?.quitLoginPage()
        } else {
            if (activity is BaseActivity) {
                activity.navigateAfterLogin(accountViewModel, 890)
            } else {
                activity.finish()
            }
            authController?.quitLoginPage()
        }
    }
}
