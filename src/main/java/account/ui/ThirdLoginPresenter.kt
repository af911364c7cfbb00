/*
 * Shows one tappable icon per registered login channel inside a container supplied by
 * ThirdLoginControllerView, and runs the login that a tap starts. A tap passes ClickGuard and then
 * either opens ToOtherAppDialog directly when loadingState is true, or first opens
 * AgreementTipDialog. Agreeing in that dialog sets loadingState to true and opens
 * ToOtherAppDialog. Confirming the jump dialog calls loginWith, which sets loginType and requests
 * getLoginInfo.
 */
package account.ui

import listener.AgreementListener
import click.ClickGuard
import android.view.View
import android.widget.ImageView
import app.login.AccountSdk
import com.ralbenex.accountservices.logic.R
import com.ralbenex.accountservices.logic.view.dialog.AgreementTipDialog
import com.ralbenex.accountservices.logic.view.dialog.ToOtherAppDialog
import com.ralbenex.accountservices.logic.viewmodel.AccountViewModel
import com.ralbenex.commonbase.base.act.BaseActivity

class ThirdLoginPresenter(
    val activity: BaseActivity,
    val accountViewModel: AccountViewModel,
) {
    /**
     * Null until setControllerView; while it is null, showThirdLoginIcons adds no icons because no
     * container is available.
     */
    private var controllerView: ThirdLoginControllerView? = null

    /** 注入 View 回调并展示图标 */
    fun setControllerView(view: ThirdLoginControllerView) {
        controllerView = view
        showThirdLoginIcons()
    }

    /** 初始化展示图标 */
    fun showThirdLoginIcons() {
        val sdk = AccountSdk.instance
        val channels = sdk.registeredChannels.toSortedSet()
        if (channels.isNotEmpty()) {
            controllerView?.clearIcons()
            channels.forEach { type ->
                val res = getIconRes(type) ?: return@forEach
                val container = controllerView?.getIconContainer() ?: return@forEach
                val iv = ImageView(activity)
                iv.setImageResource(res)
                container.addView(iv)
                iv.setPadding(30, 0, 30, 0)
                iv.setOnClickListener { onIconClick(type, it) }
            }
        } else {
            controllerView?.hideIcons()
        }
    }

    /* ========= 私有 ========= */
    private fun getIconRes(type: Int): Int? = when (type) {
        // An icon from the controller view takes precedence; a null override falls back to the
        // built-in resource.
        0 -> controllerView?.iconRes0() ?: R.mipmap.a
        1 -> controllerView?.iconRes1() ?: R.mipmap.d
        2 -> controllerView?.iconRes2() ?: R.mipmap.b
        3 -> controllerView?.iconRes3() ?: R.mipmap.c
        else -> null
    }

    private fun onIconClick(type: Int, view: View) {
        if (ClickGuard.isFastClick()) return
        // Once an agreement has set loadingState to true, later taps skip the agreement dialog and
        // go straight to the jump dialog.
        if (accountViewModel.loadingState.value == true) {
            ToOtherAppDialog(activity).setOnConfirm { loginWith(type) }.show()
            return
        }
        val dialog = AgreementTipDialog()
        dialog.setAgreementListener(AgreementConfirmCallback(this,dialog,type))
        dialog.show(activity.supportFragmentManager, "agreement")
    }

    /** 统一发起登录 */
    private fun loginWith(type: Int) {
        activity.showLoading()
        accountViewModel.loginType = type
        accountViewModel.getLoginInfo { success, msg, code ->
            activity.hideLoading()

            // Only success navigates. Code "2201" asks the view to show its bind prompt, other
            // failures leave the screen as it is, and the message is toasted in every case.
            if (success) {
                activity.navigateAfterLogin(accountViewModel)
            } else if (code == "2201") {
                controllerView?.showBindPrompt()
            }
            activity.showToast(msg.orEmpty())
        }
    }

    /** 同意协议回调 */
    private class AgreementConfirmCallback(
        private val presenter: ThirdLoginPresenter,
        private val dialog: AgreementTipDialog,
        private val type: Int
    ) : AgreementListener {
        override fun onAgree() {
            presenter.accountViewModel.loadingState.value = true
            // loadingState is set even when the dialog has no activity, in which case no jump
            // dialog appears.
            dialog.getActivity()?.let { act ->
                ToOtherAppDialog(act)
                    .setOnConfirm { presenter.loginWith(type) }
                    .show()
            }
        }
        override fun onCancel() = Unit
    }
}
