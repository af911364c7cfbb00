/*
 * Shows a non-cancelable privacy agreement dialog whose body carries enlarged red clickable links
 * to the user agreement and the privacy policy. The title and body are formatted from string
 * resources using the app name and subtitle. The styled body is built by locating the localized
 * link titles inside the formatted body. All of these are lazy values, first computed when
 * onCreate calls setupViews. Button taps go to confirmCallback and cancelCallback, which callers
 * set before showing; neither button closes the dialog by itself.
 */
package com.ralbenex.accountservices.logic.quick

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.RelativeSizeSpan
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import click.ClickGuard
import click.ClickSpan
import com.ralbenex.accountservices.logic.R
import com.ralbenex.accountservices.logic.databinding.BgasDialogPrivacyBinding
import app.login.AccountSdk

/**
 * 隐私协议弹窗
 */
open internal class PrivacyDialog(context: Context) : AppCompatDialog(context) {

    private lateinit var binding: BgasDialogPrivacyBinding

    private var contentReady = false

    /**
     * Called with this dialog when agree is tapped; the dialog stays open unless the callback
     * dismisses it.
     */
    var confirmCallback: ((Dialog) -> Unit)? = null

    /**
     * Puts a ClickSpan with the given color and listener on str from start up to end (end
     * excluded), and when isUpSize is true also scales that range to 1.1 times the text size; with
     * SPAN_INCLUSIVE_EXCLUSIVE, text inserted at start joins the span but text inserted at end
     * does not.
     */
    fun applyClickSpan(
        str: SpannableStringBuilder,
        start: Int,
        end: Int,
        color: Int,
        isUpSize: Boolean,
        onClickListener: View.OnClickListener?
    ) {

        val sizeSpan = RelativeSizeSpan(1.1f)

        str.setSpan(
            ClickSpan(
            color,
            onClickListener
        ), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        if (isUpSize) {
            str.setSpan(sizeSpan, start, end,  Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }

   }

    /**
     * Called with no arguments when disagree is tapped; unlike confirm, this path is not filtered
     * by ClickGuard.
     */
    var cancelCallback: Function0<Unit>? = null

    open val titleText: String by lazy {
        buildTitleText(context,this)
    }

    open val appName: String by lazy {
        loadAppName()
    }

    /**
     * Defaults to appName and fills the second placeholder of privacy_content in the body text.
     */
    open val subtitleText: String by lazy {
        getDefaultAppName(this)
    }

    private val bodyText by lazy {
        buildBodyText(context,this)
    }

    private val styledBodyText:SpannableStringBuilder by lazy {
        buildStyledBody(this,context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.let { window ->
            window.setBackgroundDrawableResource(R.color.dialog_bg)
            // The width is 70% of the screen width, so 1080 px gives 756 px; the height wraps the
            // content.
            val wind = window.context.resources.displayMetrics.widthPixels.toFloat()*0.7f
            window.setLayout(wind.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        binding = BgasDialogPrivacyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        contentReady = true

        setupViews()

        // With cancelation off, back press cannot close the dialog, so only the button callbacks
        // end it.
        setCancelable(false)
    }

    private fun setupViews() {

        binding.tvTitle.text = titleText

        binding.btnAgree.setOnClickListener { onConfirmClicked(this, it) }

        binding.btnDisagree.setOnClickListener { onCancelClicked(this, it) }

        // LinkMovementMethod is needed for the ClickSpans in the body to receive taps.
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        binding.tvContent.text = styledBodyText


    }

    companion object {

        private fun buildTitleText(context: Context,dialog: PrivacyDialog): String {

            // In Chinese mode the app name is substituted into privacy_title; otherwise the
            // resource is used without arguments.
            return if (AccountSdk.instance.isChinese)
                context.getString(R.string.privacy_title, dialog.appName)
            else
                context.getString(R.string.privacy_title)

        }

        private fun loadAppName(): String {
            return com.blankj.utilcode.util.AppUtils.getAppName()
        }

        private fun getDefaultAppName(dialog: PrivacyDialog): String {
            return dialog.appName
        }

        private fun buildBodyText( context: Context,dialog: PrivacyDialog): String {
            return context.getString(R.string.privacy_content,dialog.appName,dialog.subtitleText)
        }

        private fun buildStyledBody(dialog: PrivacyDialog, context: Context): SpannableStringBuilder {
            val spannable = SpannableStringBuilder(dialog.bodyText)

            val userAgreementTitle: String =  if (AccountSdk.instance.isChinese){
                "用户协议"
            }else{
                "User Agreement"
            }
            val privacyPolicyTitle: String = if (AccountSdk.instance.isChinese){
                "隐私政策"
            }else{
                "Privacy Policy"
            }

            // Only the first occurrence of each title gets a link, and a title absent from the
            // body (indexOf gives -1) gets none; for example, "User Agreement" found at 10 is
            // spanned from 10 to 24.
            val userAgreementIndex = dialog.bodyText.indexOf(userAgreementTitle)
            val privacyPolicyIndex = dialog.bodyText.indexOf(privacyPolicyTitle)

            if (userAgreementIndex != -1) {
                val endIndex = userAgreementIndex + userAgreementTitle.length
                dialog.applyClickSpan(spannable, userAgreementIndex, endIndex, Color.RED, true) {
                    openUserAgreement(context, it)
                }
            }

            if (privacyPolicyIndex != -1) {
                val endIndex = privacyPolicyIndex + privacyPolicyTitle.length
                dialog.applyClickSpan(spannable, privacyPolicyIndex, endIndex, Color.RED, true) {
                    openPrivacyPolicy(context, it)
                }
            }

            return spannable
        }

        private fun onCancelClicked(dialog: PrivacyDialog, v: View) {
            dialog.cancelCallback?.invoke()
        }

        private fun onConfirmClicked(dialog: PrivacyDialog, v: View) {
            if (ClickGuard.isFastClick())
                return
            dialog.confirmCallback?.invoke(dialog)
        }

        /**
         * Opens the URL only when the dialog's context is an Activity; otherwise the tap does
         * nothing.
         */
        private fun openUserAgreement(context: Context, v: View) {
            val act = if (context is Activity)
                context
            else
                null
            if (act != null) {
                val url = AccountSdk.instance.userAgreementUrl
                act.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
        }

        /**
         * Uses the same Activity check as openUserAgreement, but opens privacyUrl.
         */
        private fun openPrivacyPolicy(context: Context, v: View) {
            val act = if (context is Activity)
                context
            else
                null
            if (act != null) {
                val url = AccountSdk.instance.privacyUrl
                act.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
        }
    }
}
