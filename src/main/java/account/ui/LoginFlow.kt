package account.ui

import com.ralbenex.accountservices.logic.viewmodel.AccountViewModel
import com.ralbenex.commonbase.base.act.BaseActivity

/**
 * After a successful sign-in: asks the server for the user (membership, nickname), then closes the
 * screen with resultCode (888: signed in) for the caller of the login screen.
 */
fun BaseActivity.navigateAfterLogin(accountViewModel: AccountViewModel, resultCode: Int = 888) {
    accountViewModel.refreshSession { _, _ ->
        setResult(resultCode)
        finish()
    }
}
