/*
 * A two-button confirmation dialog that passes the user's choice to resultCallback and then
 * dismisses itself. Back press and outside taps cannot close it, so one of the buttons must be
 * used.
 */
package com.ralbenex.accountservices.logic.quick

import android.content.Context
import android.os.Bundle
import click.ClickGuard
import com.ralbenex.accountservices.logic.databinding.BgasDialogHwLoginBinding
import com.ralbenex.commonbase.base.dialog.BaseVBDialog

internal class LoginDialog protected constructor(context: Context) : BaseVBDialog<BgasDialogHwLoginBinding>(context) {

    /**
     * Receives this dialog and true for confirm or false for cancel, before dismiss() runs.
     */
    var resultCallback: ((dialog:LoginDialog, isAuth: Boolean) -> Unit)? = null

    override fun initView() {

        binding.btnConfirm.setOnClickListener {
            // When ClickGuard.isFastClick() reports true, the tap is dropped: no callback and no
            // dismiss.
            if (ClickGuard.isFastClick())
                return@setOnClickListener

            resultCallback?.invoke(this,true)
            dismiss()
        }

        binding.btnCancel.setOnClickListener {
            if (ClickGuard.isFastClick())
                return@setOnClickListener
            resultCallback?.invoke(this,false)
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }


}
