/*
 * Shows a rating prompt whose look comes from static settings in the companion object, which
 * callers set before the dialog is built. initView sizes the dialog, tints the stars, applies any
 * text styles and wires the four buttons. It puts the app name into the like button only when no
 * custom like text is set. Like dismisses the dialog, clears the manager's show flag and opens the
 * app market from a coroutine. No-like goes through the like button; close and later only dismiss.
 */
package com.ralbenex.accountservices.grade

import android.app.Activity
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.annotation.Keep
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.children
import com.ralbenex.accountservices.R
import com.ralbenex.accountservices.databinding.LayoutGradeBinding
import com.ralbenex.commonbase.base.dialog.BaseVBDialog
import com.blankj.utilcode.util.AppUtils
import app.grade.GradeDialogManager
import app.login.AppMarketUtils
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@OptIn(DelicateCoroutinesApi::class)
class GradeDialog(private val mActivity: Activity) :
    BaseVBDialog<LayoutGradeBinding>(mActivity) {

    override fun initView() {
        setWidthRatio(widthRatio2)
        // A null color keeps the layout's own star colors; only AppCompatImageView children get
        // tinted.
        starColor?.let { color ->
            for (child in binding.llStar.children) {
                (child as? AppCompatImageView)?.setColorFilter(color, PorterDuff.Mode.SRC_IN)
            }
        }

        titleStyle?.setTextStyle(binding.tvTitleGrade)
        likeStyle?.setTextStyle(binding.tvLike)
        noLikeStyle?.setTextStyle(binding.tvNoLike)
        laterStyle?.setTextStyle(binding.tvTalkLater)
        binding.tvLike.setOnClickListener(this::onLikeClick)
        binding.tvNoLike.setOnClickListener(this::onNoLikeClick)
        binding.ivClose.setOnClickListener(this::onCloseClick)
        binding.tvTalkLater.setOnClickListener(this::onLaterClick)

        // A null likeStyle gives null text, which counts as blank, so the app-name text is used.
        // Custom text returns here, after the listeners are already wired.
        if (!likeStyle?.text.isNullOrBlank()) return
        var appName: CharSequence
        try {
            appName = AppUtils.getAppName()
            if (appName.isEmpty()) {
                // An empty name falls back to the manifest label resource.
                appName = mActivity.resources.getString(mActivity.applicationInfo.labelRes)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure falls back to a fixed name, so the title is always formatted.
            appName = "应用"
        }

        binding.tvLike.text = mActivity.resources.getString(R.string.grade_title, appName)
    }

    @Keep
    data class TextStyle(
        val text: String? = null,
        val textColor: Int = Color.parseColor("#545454"),
        val textSize: Float = 14F,
        val isShow: Boolean = true,
    ) {

        /**
         * A hidden style returns before text, color or size are set. Blank text keeps the layout's
         * text, and the size is read as sp.
         */
        fun setTextStyle(textView: TextView) {
            if (!isShow) {
                textView.visibility = View.GONE; return
            }
            textView.visibility = View.VISIBLE
            if (!text.isNullOrBlank()) {
                textView.text = text
            }
            textView.setTextColor(textColor)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
        }
    }

    /**
     * These are shared by every instance and read in initView, so a change only affects dialogs
     * initialized after it.
     */
    companion object {
        @JvmField
        var titleStyle: TextStyle? = null
        @JvmField
        var likeStyle: TextStyle? = null
        @JvmField
        var noLikeStyle: TextStyle? = null
        @JvmField
        var laterStyle: TextStyle? = null
        @JvmField
        var starColor: Int? = null
        @JvmField
        var widthRatio2: Float = 0.75f
    }

    // "No like" is routed to the same action as "like"
    fun onNoLikeClick(view: View) {
        // performClick runs the listener set in initView, so this relies on that wiring.
        binding.tvLike.performClick()
    }

    fun onCloseClick(view: View) {
        dismiss()
    }

    fun onLaterClick(view: View) {
        dismiss()
    }

    fun onLikeClick(view: View) {
        dismiss()
        // The flag is cleared before the market opens, whether or not the market opens.
        GradeDialogManager.setShowGradeDialog(false)
        GlobalScope.launch {
            // The coroutine runs after dismissal, off the main dispatcher, so the activity may
            // already be gone.
            if (mActivity.isDestroyed || mActivity.isFinishing) return@launch
            AppMarketUtils.openAppMarket(mActivity)
        }
    }
}
