/*
 * Builds the account-removal warning as an AlertDialog whose text comes from setWarningText and
 * whose buttons report to the hosting activity.
 */
package com.ralbenex.accountservices.logic.view.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.ralbenex.accountservices.logic.R
import listener.CancelListener

/** Warns before the account is removed; going on calls the hosting activity's CancelListener.logout. */
class UnregisterWarningDialog : DialogFragment() {
    private var warningText: String? = null

    /**
     * Must be called before the dialog is created, since onCreateDialog reads it once.
     */
    fun setWarningText(text: String) {
        warningText = text
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // When the activity is not a CancelListener, both buttons only close the dialog.
        val host = activity as? CancelListener
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.unregister_title)
            .setMessage(warningText)
            .setPositiveButton(R.string.unregister_title) { _, _ -> host?.logout() }
            .setNegativeButton(R.string.load_cancel) { _, _ -> host?.onCancel() }
            .create()
    }
}
