/*
 * Wires a login form's button and send-code view to AccountViewModel, so a phone number can log in
 * with a password or an SMS code. bindView must run first, because it stores the view in a
 * lateinit field and attaches both click listeners. A login tap checks the phone and the field
 * that the current mode needs. It then logs in at once if the agreement box is checked, or after
 * the user agrees in AgreementTipDialog. A send-code tap requests a code and, on success, runs a
 * 60-step countdown on the send-code label, and that label's text also decides whether a new
 * request is let through.
 */
package account.ui

import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.ralbenex.accountservices.logic.R
import com.ralbenex.accountservices.logic.view.dialog.AgreementTipDialog
import com.ralbenex.accountservices.logic.viewmodel.AccountViewModel
import com.ralbenex.commonbase.base.act.BaseActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import click.ClickGuard
import util.PhoneChecker
import listener.AgreementListener

class LoginController(
    val activity: BaseActivity,
    private val accountViewModel: AccountViewModel,
) {
    /**
     * Set only by bindView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var loginView: LoginView
    fun bindView(loginView: LoginView) {
        this.loginView = loginView
        this.loginView.getLoginButton().setOnClickListener { onLoginClick(loginView, it) }

        // The send-code view may be null, and in that case only the login button is wired.
        this.loginView.getSendCodeView()?.setOnClickListener { onSendCodeClick(loginView, it) }

    }

    private fun onLoginClick(loginView: LoginView, v: View) {
        if (ClickGuard.isFastClick()) {
            return
        }
        val phone = loginView.getPhone()
        val code = loginView.getCode()
        val password = loginView.getPassword()

        if (!PhoneChecker.isValidPhone(phone)) {
            activity.showToastRes(R.string.bgas_phone_invalid)
            return
        }

        // The chosen login is kept as a lambda so it can run right away or later from the dialog's
        // onAgree. The empty-field checks return before any lambda is built. Example: in password
        // mode with password "abc", the lambda calls loginWithPassword(phone, "abc") and the code
        // field is ignored.
        val onAgreeBtnClick = if (loginView.isPasswordLogin()) {
            if (password.isEmpty()) {
                activity.showToastRes(R.string.bgas_input_password)
                return
            }
            { loginWithPassword(phone, password) }
        } else {
            if (code.isEmpty()) {
                activity.showToastRes(R.string.bgas_input_code)
                return
            }
            { loginWithCode(phone, code) }
        }

        when {
            password.isEmpty() && code.isEmpty() -> activity.showToastRes(R.string.bgas_input_code)
            loginView.isAgreementChecked() -> onAgreeBtnClick.invoke()
            else -> AgreementTipDialog().apply {
                setAgreementListener(object : AgreementListener {
                    override fun onAgree() {
                        loginView.setAgreementChecked(true)
                        onAgreeBtnClick.invoke()
                    }

                    // Cancelling leaves the checkbox unticked and starts no login.
                    override fun onCancel() {
                    }

                })
            }.show(activity.supportFragmentManager, "agreement")
        }
    }

    /**
     * Shows the loading dialog, and onPasswordLoginResult hides it when the result arrives.
     */
    private fun loginWithPassword(phone: String, password: String) {
        activity.showLoading()
        accountViewModel.loginWithPassword(phone, password) { success, msg ->
            onPasswordLoginResult(success, msg.orEmpty())
        }
    }

    /**
     * The server's message is shown either way (a wrong password or code says why).
     */
    private fun onPasswordLoginResult(success: Boolean, msg: String) {
        activity.hideLoading()
        activity.showToast(msg)
        if (success) {
            activity.navigateAfterLogin(accountViewModel)
        }
    }

    private fun loginWithCode(phone: String, code: String) {
        activity.showLoading()
        accountViewModel.loginWithPhoneCode(phone, code) { success, msg ->
            onCodeLoginResult(success, msg.orEmpty())
        }
    }

    /**
     * Handled the same way as a password login: hide the loading dialog, toast the message, and
     * navigate only on success.
     */
    private fun onCodeLoginResult(success: Boolean, msg: String) {
        activity.hideLoading()
        activity.showToast(msg)
        if (success) {
            activity.navigateAfterLogin(accountViewModel)
        }
    }

    private fun onSendCodeClick(loginView: LoginView, v: View) {
        if (ClickGuard.isFastClick()) {
            return
        }
        // While the countdown runs, the label reads like "42s". This text check blocks new
        // requests until the label is back to R.string.bgas_get_code.
        if ((v as TextView).text != activity.getString(R.string.bgas_get_code)) {
            return
        }
        val phone = loginView.getPhone()
        if (!PhoneChecker.isValidPhone(phone)) {
            activity.showToastRes(R.string.bgas_phone_invalid)
            return
        }
        activity.showLoading()
        accountViewModel.getVerificationCodeForBindPhoneAndLogin(phone) { success, msg ->
            onSendCodeResult(loginView, success, msg.orEmpty())
        }
    }

    /**
     * On failure only the loading dialog is hidden. No message is shown and the label keeps its
     * get-code text, so a new request can be made at once.
     */
    private fun onSendCodeResult(loginView: LoginView, success: Boolean, msg: String) {
        activity.hideLoading()
        if (success) {
            activity.showToast(msg)
            // 60 second countdown before a new code can be requested
            activity.lifecycleScope.launch {
                // Shows "60s" down to "1s", one step per second, and then restores the get-code
                // text, which lets onSendCodeClick through again. The coroutine runs in the
                // activity's lifecycleScope, so it is cancelled if the activity is destroyed.
                for (i in 60 downTo 1) {
                    loginView.getSendCodeView()?.text = "${i}s"
                    delay(1000)
                }
                loginView.getSendCodeView()?.text = activity.getString(R.string.bgas_get_code)
            }
        }
    }
}
