/*
 * Reuses the login layout as a bind-phone form. onCreate hides the agreement and mode controls,
 * and tapping the send view requests a code for the typed phone. Submit binds phone and code, then
 * continues as after a login when the result reports success.
 */
package com.ralbenex.accountservices.ui.usercenter

import account.ui.navigateAfterLogin
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.activity.viewModels
import com.ralbenex.accountservices.logic.viewmodel.AccountViewModel
import com.ralbenex.accountservices.ui.R
import com.ralbenex.commonbase.base.act.BaseActivity

/**
 * Binds a phone number to the signed-in account with an SMS code (AccountSdk authPageConfig
 * bindPhoneActivity, started by Activity.startLogin). "isBindAndLogin" asks for a bind-and-login code.
 */
class BindPhoneActivity : BaseActivity() {
    private val accountViewModel: AccountViewModel by viewModels()

    override fun getLayoutId() = R.layout.bgas_activity_login

    override fun onFirstResume() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        for (id in intArrayOf(R.id.cbAgreement, R.id.tvSwitchMode, R.id.tvRegister, R.id.tvForget)) {
            findViewById<View>(id).visibility = View.GONE
        }
        // phone is a lambda, so each tap reads the field's current text rather than its text when
        // the activity was created.
        val phone = { findViewById<TextView>(R.id.etPhone).text.toString().trim() }
        val submit = findViewById<Button>(R.id.btnSubmit)
        submit.setText(R.string.login_bind_phone)
        findViewById<View>(R.id.tvSendCode).setOnClickListener {
            val onSent = { _: Boolean, msg: String? -> showToast(msg.orEmpty()) }
            // The extra is read at each tap; when it is absent the default false asks for a plain
            // bind code.
            if (intent.getBooleanExtra("isBindAndLogin", false)) {
                accountViewModel.getVerificationCodeForBindPhoneAndLogin(phone(), onResult = onSent)
            } else {
                accountViewModel.getVerificationCodeForBindPhone(phone(), onResult = onSent)
            }
        }
        submit.setOnClickListener {
            val code = findViewById<TextView>(R.id.etCode).text.toString().trim()
            showLoading()
            accountViewModel.bindPhoneNumber(phone(), code) { success, msg ->
                hideLoading()
                showToast(msg.orEmpty())
                if (success) navigateAfterLogin(accountViewModel)
            }
        }
    }
}
