/*
 * Wires a registration form to AccountViewModel. The user requests a registration SMS code, then
 * registers with phone, code and password, and is logged in automatically with the same
 * credentials. bindView must be called first, to store the view and attach both listeners. A
 * register tap checks phone, code and password in that order and stops with a toast at the first
 * one that fails. It then goes ahead at once if the agreement is checked, or after the user agrees
 * in AgreementTipDialog. After a successful code request the send-code label counts down from 60s,
 * and only its original text lets another request through.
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

class RegisterController(
    val activity: BaseActivity,
    private val accountViewModel: AccountViewModel,
) {
    private lateinit var registerView: RegisterView
    fun bindView(registerView: RegisterView) {
        this.registerView = registerView
        this.registerView.getRegisterButton().setOnClickListener { onRegisterClick(registerView, it) }
        this.registerView.getSendCodeView().setOnClickListener { onRegisterSendCodeClick(registerView, it) }
    }

    private fun onRegisterClick(registerView: RegisterView, v: View) {
        if (ClickGuard.isFastClick()) {
            return
        }
        val code = registerView.getCode()
        val phone = registerView.getPhone()
        val password = registerView.getPassword()

        if (!PhoneChecker.isValidPhone(phone)) {
            activity.showToastRes(R.string.bgas_phone_invalid)
            return
        }
        if (code.isEmpty()) {
            activity.showToastRes(R.string.bgas_input_code)
            return
        }
        if (password.isEmpty()) {
            activity.showToastRes(R.string.bgas_input_password)
            return
        }

        // Kept as a lambda so the dialog's onAgree can run the same registration later.
        val onAgreeBtnClick = { registerAccount(phone, password, code) }
        if (registerView.isAgreementChecked()) {
            onAgreeBtnClick.invoke()
        } else {
            AgreementTipDialog().apply {
                setAgreementListener(object : AgreementListener {
                    override fun onAgree() {
                        registerView.setAgreementChecked(true)
                        onAgreeBtnClick.invoke()
                    }

                    // Cancelling keeps the box unticked and registers nothing.
                    override fun onCancel() {

                    }
                })
            }.show(activity.supportFragmentManager, "agreement")
        }
    }

    private fun registerAccount(phone: String, password: String, code: String) {
        activity.showLoading()
        accountViewModel.register(phone, password, code) { success, msg ->
            loginAfterRegister(phone, password, success, msg.orEmpty())
        }
    }

    private fun loginAfterRegister(phone: String, password: String, success: Boolean, msg: String) {
        // The load dialog closes before the automatic login, so none is shown while it runs. If
        // registration fails, the server's message is shown (a wrong code says why).
        activity.hideLoading()
        if (success) {
            // Logs in with the phone and password that were just registered; the inner success and
            // msg shadow the registration ones.
            accountViewModel.loginWithPassword(phone, password) { success, msg ->
                onAutoLoginResult(success, msg.orEmpty())
            }
        } else {
            activity.showToast(msg)
        }
    }

    /**
     * A failed automatic login shows nothing and leaves the user on this screen; only a success
     * navigates onward.
     */
    private fun onAutoLoginResult(success: Boolean, msg: String) {
        if (success) {
            activity.navigateAfterLogin(accountViewModel)
        }
    }

    private fun onRegisterSendCodeClick(registerView: RegisterView, v: View) {
        if (ClickGuard.isFastClick()) {
            return
        }
        // The label reads "Ns" during the countdown, so only its original get-code text lets a new
        // request through.
        if ((v as TextView).text != activity.getString(R.string.bgas_get_code)) {
            return
        }
        val phone = registerView.getPhone()
        if (!PhoneChecker.isValidPhone(phone)) {
            activity.showToastRes(R.string.bgas_phone_invalid)
            return
        }
        activity.showLoading()
        accountViewModel.getVerificationCodeForRegister(phone) { success, msg ->
            onRegisterSendCodeResult(registerView, success, msg.orEmpty())
        }
    }

    /**
     * Unlike the login form, this toasts the message whether or not the request succeeded.
     */
    private fun onRegisterSendCodeResult(registerView: RegisterView, success: Boolean, msg: String) {
        activity.hideLoading()

        activity.showToast(msg)
        if (success) {
            // 60 second countdown before a new code can be requested
            activity.lifecycleScope.launch {
                // Counts from "60s" to "1s" in one-second steps and then restores the label, which
                // lets onRegisterSendCodeClick through again.
                for (i in 60 downTo 1) {
                    registerView.getSendCodeView().text = "${i}s"
                    delay(1000)
                }
                registerView.getSendCodeView().text = activity.getString(R.string.bgas_get_code)
            }
        }
    }
}
