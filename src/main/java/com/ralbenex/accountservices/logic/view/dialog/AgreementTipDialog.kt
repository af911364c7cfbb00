/*
 * Shows the agreement prompt as an AlertDialog whose agree and cancel buttons report to the
 * listener given beforehand; both buttons also close the dialog.
 */
package com.ralbenex.accountservices.logic.view.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.ralbenex.accountservices.logic.R
import listener.AgreementListener

/** Asks the user to accept the user agreement and privacy policy before signing in. */
class AgreementTipDialog : DialogFragment() {
    /**
     * Kept only in this instance: if the system re-creates the fragment, this starts null and the
     * buttons then just close the dialog.
     */
    private var listener: AgreementListener? = null

    fun setAgreementListener(listener: AgreementListener) {
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.agreement_tip)
            .setPositiveButton(R.string.agree) { _, _ -> listener?.onAgree() }
            .setNegativeButton(R.string.load_cancel) { _, _ -> listener?.onCancel() }
            .create()
}
