package account.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/** The phone login form LoginController drives: by SMS code, or by password. */
interface LoginView {
    fun getLoginButton(): View
    fun getSendCodeView(): TextView?
    fun getPhone(): String
    fun getCode(): String
    fun getPassword(): String
    fun isPasswordLogin(): Boolean
    fun isAgreementChecked(): Boolean
    fun setAgreementChecked(checked: Boolean)
}

/** The registration form RegisterController drives. */
interface RegisterView {
    fun getRegisterButton(): View
    fun getSendCodeView(): TextView
    fun getPhone(): String
    fun getCode(): String
    fun getPassword(): String
    fun isAgreementChecked(): Boolean
    fun setAgreementChecked(checked: Boolean)
}

/** The change-phone form UpdatePhonePresenter drives. */
interface UpdatePhoneControllerView {
    fun sendButton(): View
    fun resendView(): TextView
    fun phone(): String
    fun code(): String
}

/** The row of third-party sign-in icons ThirdLoginPresenter fills; a null icon takes the default. */
interface ThirdLoginControllerView {
    fun getIconContainer(): ViewGroup?
    fun clearIcons()
    fun hideIcons()
    fun iconRes0(): Int? = null
    fun iconRes1(): Int? = null
    fun iconRes2(): Int? = null
    fun iconRes3(): Int? = null
    fun showBindPrompt()
}
