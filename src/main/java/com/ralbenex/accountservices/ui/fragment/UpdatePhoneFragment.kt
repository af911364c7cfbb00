/*
 * Reuses the login layout as a phone-change form inside the settings screen. setupRootView hides
 * the agreement and login-mode controls, relabels the submit view and binds UpdatePhonePresenter
 * to this fragment. The fragment then answers the presenter's callbacks by reading the phone and
 * code fields from the root view.
 */
package com.ralbenex.accountservices.ui.fragment

import account.ui.UpdatePhoneControllerView
import account.ui.UpdatePhonePresenter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.ralbenex.accountservices.logic.viewmodel.AccountViewModel
import com.ralbenex.accountservices.ui.R
import com.ralbenex.commonbase.base.act.BaseActivity
import com.ralbenex.commonbase.base.frg.BaseFragment

/** Changes the account's phone number with an SMS code sent to the new one (settings screen). */
class UpdatePhoneFragment : BaseFragment(), UpdatePhoneControllerView {
    /**
     * The view model belongs to the activity, so the presenter shares account state with the
     * settings screen.
     */
    private val accountViewModel: AccountViewModel by activityViewModels()

    override fun getLayoutId() = R.layout.bgas_activity_login

    override fun inflateLayout(inflater: LayoutInflater, container: ViewGroup?) {}

    override fun loadData() {}

    override fun setupRootView(rootLayout: View) {
        rootLayout.setBackgroundColor(android.graphics.Color.WHITE)
        for (id in intArrayOf(R.id.cbAgreement, R.id.tvSwitchMode, R.id.tvRegister, R.id.tvForget)) {
            rootLayout.findViewById<View>(id).visibility = View.GONE
        }
        rootLayout.findViewById<TextView>(R.id.btnSubmit).setText(R.string.login_bind_phone)
        // The host activity must be a BaseActivity, or this cast throws.
        UpdatePhonePresenter(requireActivity() as BaseActivity, accountViewModel).bind(this)
    }

    /**
     * rootView is read with !!, so these lookups work only after the root view has been set up.
     */
    private fun text(id: Int) = rootView!!.findViewById<TextView>(id)

    override fun sendButton(): View = text(R.id.btnSubmit)
    override fun resendView(): TextView = text(R.id.tvSendCode)
    override fun phone() = text(R.id.etPhone).text.toString().trim()
    override fun code() = text(R.id.etCode).text.toString().trim()
}
