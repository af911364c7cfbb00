/*
 * Serves as the entry screen and gates app start-up on privacy consent stored through ListUtils.
 * On first launch it shows a non-cancelable dialog whose text has two clickable titles that open
 * WebLoadAct. Agreeing stores the flag, opens OSAD and runs both App SDK init calls. Declining
 * stores false and closes the screen. Once the flag is stored as agreed, onCreate skips the dialog
 * and runs the same start-up directly.
 */
package com.welvalio.alphabet.Activity

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import app.strings.ListUtils
import com.welvalio.alphabet.App
import com.welvalio.alphabet.OSAD
import com.welvalio.alphabet.R

class FirstActivity : AppCompatActivity() {
    fun openOsad() {
        startActivity(Intent(this, OSAD::class.java))
        finish()
    }

    fun showPrivacyDialog() {
        // Declining is the only way to close without agreeing, because setCancelable(false) blocks
        // back-press and outside taps.
        val dialog = Dialog(this, R.style.PrivacyDialog)
        dialog.setContentView(R.layout.dialog_privacy)
        dialog.setCancelable(false)
        val tvContent: TextView = dialog.findViewById<AppCompatTextView>(R.id.tv_content)
        // A transparent highlight stops the text view from tinting a link's background while it is
        // pressed.
        tvContent.highlightColor = getColor(android.R.color.transparent)
        val content = resources.getString(R.string.privacy_content, getString(R.string.app_name))
        val builder: SpannableStringBuilder = SpannableStringBuilder(content)
        // Make the agreement and policy titles clickable
        if (App.isChinese()) {
            // The span covers the match plus six characters. If the resource text lacks the title,
            // indexOf returns -1 and setSpan throws IndexOutOfBoundsException.
            builder.setSpan(
                UserAgreementSpan(),
                builder.toString().indexOf("《用户"),
                builder.toString().indexOf("《用户") + 6,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            builder.setSpan(
                PrivacyPolicySpan(),
                builder.toString().indexOf("《隐私"),
                builder.toString().indexOf("《隐私") + 6,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else {
            // Each span covers 14 characters, "User Agreement" and "Privacy Policy". The resource
            // text must contain both titles.
            builder.setSpan(
                UserAgreementSpan(),
                builder.toString().indexOf("User"),
                builder.toString().indexOf("User") + 14,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            builder.setSpan(
                PrivacyPolicySpan(),
                builder.toString().indexOf("Privacy"),
                builder.toString().indexOf("Privacy") + 14,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // Without LinkMovementMethod the text view does not pass taps to ClickableSpan, so neither
        // title would respond.
        tvContent.movementMethod = LinkMovementMethod.getInstance()
        tvContent.text = builder
        dialog.findViewById<View>(R.id.btn_agree).setOnClickListener { view ->
            onAgreeClick(
                dialog,
                view
            )
        }
        dialog.findViewById<View>(R.id.btn_disagree).setOnClickListener { view ->
            onDisagreeClick(
                dialog,
                view
            )
        }
        dialog.show()
    }

    /**
     * Stores consent before navigating, so on the next launch onCreate goes straight to OSAD. The
     * SDK init calls run only after consent is stored.
     */
    private fun onAgreeClick(dialog: Dialog, view: View) {
        ListUtils.setAgreed(true)
        dialog.dismiss()
        openOsad()
        App.preInitSdk()
        App.initSdk()
    }

    /**
     * Stores false and finishes, so the dialog appears again on the next launch.
     */
    private fun onDisagreeClick(dialog: Dialog, view: View) {
        ListUtils.setAgreed(false)
        dialog.dismiss()
        finish()
    }

    inner class UserAgreementSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            // Passes the string from R.string.R7 to WebLoadAct.
            WebLoadAct.startActivity(this@FirstActivity, getString(R.string.R7))
        }

        /**
         * Overrides without calling super, so the only style change is the link color. The span
         * does not add the default underline.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.color = getColor(R.color.link_color)
        }
    }

    inner class PrivacyPolicySpan : ClickableSpan() {
        override fun onClick(widget: View) {
            // Passes the string from R.string.Z to WebLoadAct.
            WebLoadAct.startActivity(this@FirstActivity, getString(R.string.Z))
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = getColor(R.color.link_color)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_first)

        // Each path ends in one of three ways: showing the dialog, moving on to OSAD, or finishing
        // when the user declines.
        if (!ListUtils.isAgreed()) {
            showPrivacyDialog()
        } else {
            openOsad()
            App.preInitSdk()
            App.initSdk()
        }
    }
}
