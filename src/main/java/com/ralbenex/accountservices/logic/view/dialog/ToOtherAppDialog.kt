package com.ralbenex.accountservices.logic.view.dialog

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.ralbenex.accountservices.logic.R

/** Tells the user that signing in continues in another app; confirm goes on. */
class ToOtherAppDialog(private val activity: Activity) {
    private var onConfirm: () -> Unit = {}

    fun setOnConfirm(onConfirm: () -> Unit) = apply { this.onConfirm = onConfirm }

    fun show() {
        AlertDialog.Builder(activity)
            .setMessage(R.string.to_other_app)
            .setPositiveButton(R.string.agree) { _, _ -> onConfirm() }
            .setNegativeButton(R.string.load_cancel, null)
            .show()
    }
}
