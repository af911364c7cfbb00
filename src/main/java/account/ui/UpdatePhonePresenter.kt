/*
 * Binds the phone-rebinding screen: the send button submits phone and code through
 * updateBindPhone, and the resend view requests a verification code and then counts down. The
 * resend view's own text acts as the lock. A request is only made while it shows the get-code
 * string, and the countdown replaces that text until it ends.
 */
package account.ui

import click.ClickGuard
import util.PhoneChecker
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.ralbenex.accountservices.logic.R
import com.ralbenex.accountservices.logic.viewmodel.AccountViewModel
import com.ralbenex.commonbase.base.act.BaseActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class UpdatePhonePresenter(
    val activity: BaseActivity,
    private val accountViewModel: AccountViewModel
) {

    fun bind(view: UpdatePhoneControllerView) {
        view.sendButton().setOnClickListener { onSendCodeClick(view, it) }
        view.resendView().setOnClickListener { onResendClick(view, it) }
    }

    private fun onSendCodeClick(view: UpdatePhoneControllerView, v: View) {
        if (ClickGuard.isFastClick()) return
        val phone = view.phone()
        val code  = view.code()

        // The phone is validated before the code, so when both are bad only the phone error shows.
        if (!PhoneChecker.isValidPhone(phone)) {
            activity.showToastRes(R.string.bgas_phone_invalid)
            return
        }
        if (code.isEmpty()) {
            activity.showToastRes(R.string.bgas_input_code)
            return
        }

        activity.showLoading()
        accountViewModel.updateBindPhone(mobile = phone, code = code) { success, msg ->
            activity.hideLoading()
            if (success) {
                activity.navigateAfterLogin(accountViewModel)
            }
            activity.showToast(msg.orEmpty())
        }
    }

    private fun onResendClick(view: UpdatePhoneControllerView, v: View) {
        if (ClickGuard.isFastClick()) return
        // The resend view must be a TextView, or this cast throws ClassCastException.
        val textView = v as TextView
        if (textView.text != activity.getString(R.string.bgas_get_code)) return

        val phone = view.phone()
        if (!PhoneChecker.isValidPhone(phone)) {
            activity.showToastRes(R.string.bgas_phone_invalid)
            return
        }

        activity.showLoading()
        accountViewModel.getVerificationCodeForUpdatePhone(phone) { success, msg ->
            activity.hideLoading()
            activity.showToast(msg.orEmpty())
            if (success) {
                // Runs in the activity's lifecycleScope, so the countdown is cancelled if the
                // activity is destroyed.
                activity.lifecycleScope.launch {
                    countdown(view)
                }
            }
        }
    }

    private suspend fun countdown(view: UpdatePhoneControllerView) {
        // Shows 60s, 59s and so on down to 1s, one second each, then restores the get-code text,
        // which allows resend again after about 60 seconds.
        repeat(60) {
            view.resendView().text = "${60 - it}s"
            delay(1000)
        }
        view.resendView().text = activity.getString(R.string.bgas_get_code)
    }
}
