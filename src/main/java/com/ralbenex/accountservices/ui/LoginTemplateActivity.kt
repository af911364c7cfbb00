/*
 * Runs the login form and lets the same layout switch into registration or password reset.
 * onCreate binds the login and third-party controllers to this activity, which answers their view
 * callbacks by looking up the form's views. The mode links then change which fields show and
 * rebind the submit view. Only passwordLogin is held here. It picks between the code row and the
 * password field and is reported back through isPasswordLogin.
 */
package com.ralbenex.accountservices.ui

import account.ui.LoginController
import account.ui.LoginView
import account.ui.RegisterController
import account.ui.RegisterView
import account.ui.ThirdLoginControllerView
import account.ui.ThirdLoginPresenter
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.activity.viewModels
import com.ralbenex.accountservices.logic.viewmodel.AccountViewModel
import com.ralbenex.commonbase.base.act.BaseActivity

/**
 * The login screen (AccountSdk authPageConfig.loginActivity): phone and SMS code or password, the
 * third-party icons; the same form registers or resets the password. Ends with 888 once signed in.
 */
open class LoginTemplateActivity : BaseActivity(), LoginView, RegisterView, ThirdLoginControllerView {
    protected val accountViewModel: AccountViewModel by viewModels()
    private var passwordLogin = false

    override fun getLayoutId() = R.layout.bgas_activity_login

    override fun onFirstResume() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Third-party login is set up here and torn down in onDestroy through onDestroyLogin.
        accountViewModel.initThirdPartyLogin(this)
        LoginController(this, accountViewModel).bindView(this)
        ThirdLoginPresenter(this, accountViewModel).setControllerView(this)
        text(R.id.tvSwitchMode).setOnClickListener {
            // Each tap flips the mode. In code mode the SMS row shows and the password field
            // hides, and the link text then offers the other mode.
            passwordLogin = !passwordLogin
            showFields(code = !passwordLogin, password = passwordLogin)
            text(R.id.tvSwitchMode).setText(if (passwordLogin) R.string.login_by_code else R.string.login_by_password)
        }
        text(R.id.tvRegister).setOnClickListener {
            // A register controller is bound next to the login one; getRegisterButton returns the
            // same submit view.
            RegisterController(this, accountViewModel).bindView(this)
            enterForm(R.string.login_register)
        }
        text(R.id.tvForget).setOnClickListener {
            // Reset keeps the views but replaces the click listeners on the send-code and submit
            // views with the reset calls.
            enterForm(R.string.login_reset)
            getSendCodeView().setOnClickListener {
                accountViewModel.getVerificationCodeForResetPsd(getPhone()) { _, msg -> showToast(msg.orEmpty()) }
            }
            getLoginButton().setOnClickListener {
                accountViewModel.resetPassword(getPhone(), getPassword(), getCode()) { success, msg ->
                    showToast(msg.orEmpty())
                    // Recreating the activity on success builds a fresh instance, so passwordLogin
                    // is false again and the plain login form returns.
                    if (success) recreate()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        accountViewModel.onDestroyLogin()
    }

    /** Registration and reset take phone, code and a password on the same form. */
    private fun enterForm(title: Int) {
        // Both the code and password rows show, and the mode links and third-party icons hide,
        // leaving only the form.
        showFields(code = true, password = true)
        (getLoginButton() as Button).setText(title)
        for (id in intArrayOf(R.id.tvSwitchMode, R.id.tvRegister, R.id.tvForget, R.id.llThirdIcons)) {
            findViewById<View>(id).visibility = View.GONE
        }
    }

    protected fun showFields(code: Boolean, password: Boolean) {
        findViewById<View>(R.id.llCode).visibility = if (code) View.VISIBLE else View.GONE
        findViewById<View>(R.id.etPassword).visibility = if (password) View.VISIBLE else View.GONE
    }

    private fun text(id: Int) = findViewById<TextView>(id)

    override fun getLoginButton(): View = findViewById(R.id.btnSubmit)
    override fun getRegisterButton(): View = getLoginButton()
    override fun getSendCodeView(): TextView = text(R.id.tvSendCode)
    override fun getPhone() = text(R.id.etPhone).text.toString().trim()
    override fun getCode() = text(R.id.etCode).text.toString().trim()
    /**
     * Phone and code are trimmed, but the password is taken exactly as typed, spaces included.
     */
    override fun getPassword() = findViewById<EditText>(R.id.etPassword).text.toString()
    override fun isPasswordLogin() = passwordLogin
    override fun isAgreementChecked() = findViewById<CheckBox>(R.id.cbAgreement).isChecked
    override fun setAgreementChecked(checked: Boolean) {
        findViewById<CheckBox>(R.id.cbAgreement).isChecked = checked
    }

    override fun getIconContainer(): ViewGroup = findViewById(R.id.llThirdIcons)
    /**
     * clearIcons removes the icon row's children, while hideIcons only hides the row and keeps
     * them.
     */
    override fun clearIcons() = getIconContainer().removeAllViews()
    override fun hideIcons() {
        getIconContainer().visibility = View.GONE
    }

    override fun showBindPrompt() = showToastRes(R.string.login_bind_prompt)
}
