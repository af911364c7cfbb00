/*
 * Loading dialog driven through the Loadable calls, all of which end in showLoad. Before the first
 * show the message is cached and then applied by initView, which runs from onCreate during
 * super.show(); afterwards showLoad updates the views in place. A positive delay keeps the content
 * transparent and the dim off until a coroutine waits it out and fades the content in. Dismissing
 * resets the delay, cancels that coroutine, restores full opacity and clears the cancel area.
 */
package com.ralbenex.commonbase.base.dialog

import android.content.Context
import android.content.DialogInterface
import android.graphics.RectF
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.lifecycle.lifecycleScope
import com.ralbenex.commonbase.R
import com.ralbenex.commonbase.databinding.BgasDialogLoadBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import loading.LoadingDrawable
import ui.Loadable

/**
 * 通用加载对话框.
 *
 * 使用说明:
 * - 非延迟显示：直接展示加载 UI
 * - 延迟显示：到达 `delayTime` 后再显示 UI
 * - 支持通过取消区域点击触发系统 `cancel()`
 */
class LoadDialog(val activity: Context) : BaseDBDialog<BgasDialogLoadBinding>(activity), Loadable {

    /**
     * 本地缓存，初始化前 use 本地缓存，初始化后直接设置
     */
    private var messageRes: Int? = null
    private var message: String? = null

    /**
     * 取消区域
     */
    private var cancelArea: RectF? = null

    private var dismissListener: ((DialogInterface) -> Unit)? = null

    /**
     * 延迟时间（毫秒），0 表示立即展示
     */
    private var delayTime: Long = 0

    /**
     * 延迟展示用协程任务句柄（用于取消）
     */
    private var showJob: Job? = null

    /**
     * 遮罩的 dimAmount
     */
    private var dimAmount = 0.4F

    /**
     * 是否展示遮罩
     */
    private var maskEnabled = true

    override fun getLayoutId(): Int {
        return R.layout.bgas_dialog_load
    }

    override fun initView() {
        setCanceledOnTouchOutside(false)
        // A cached string resource wins over the cached text; with neither, the message view is
        // hidden.
        messageRes?.let { setMessageRes(it) } ?: setMessageText(message)
        getBinding().loadProgress.indeterminateDrawable = LoadingDrawable()
        getBinding().loadCancel.visibility =
            if (cancelArea != null) View.VISIBLE else View.GONE
        getBinding().loadCancel.setOnClickListener {
            cancel()
        }
        setOnDismissListener {
            resetState()
            dismissListener?.invoke(it)
        }
        // delayTime was already stored by showLoad before super.show() created the dialog.
        if (delayTime > 0) {
            animateAfterDelay()
        } else {
            applyDimAmount()
        }
    }

    private fun setMessageRes(resId: Int) {
        messageView.setText(resId)
    }

    private fun setMessageText(message: String?) {
        if (message == null) hideMessage()
        else messageView.text = message
    }

    /**
     * 重置内部状态（取消延迟任务、恢复透明度）
     */
    fun resetState() {
        // Zeroing the delay and cancelling the job stops a pending fade-in after dismissal.
        delayTime = 0
        showJob?.cancel()
        getBinding().root.alpha = 1F
    }

    fun getDelayTime(): Long {
        return delayTime
    }

    /**
     * Reading this property makes the text view visible as a side effect, which setMessageRes and
     * setMessageText rely on.
     */
    val messageView: TextView
        get() {
            val binding = getBinding()
            if (binding.loadText.visibility != View.VISIBLE) {
                binding.loadText.visibility = View.VISIBLE
            }
            return binding.loadText
        }

    fun hideMessage() {
        val binding = getBinding()
        if (binding.loadText.visibility == View.VISIBLE) {
            binding.loadText.visibility = View.GONE
        }
    }

    fun applyDimAmount() {
        // With the mask off the dim is 0, which clears FLAG_DIM_BEHIND; with it on, the default
        // 0.4 adds the flag. The window is only touched when its current value differs.
        val dim = if (maskEnabled) dimAmount else 0F
        if (window?.attributes?.dimAmount != dim) {
            if (dim > 0f) {
                window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            } else {
                window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            }
            window?.setDimAmount(dim)
        }
    }

    fun showLoad(@StringRes resId: Int?, message: String?, showMask: Boolean, delayTime: Long) {
        // Delay and mask are stored before super.show() so initView on a first show reads them.
        this.delayTime = delayTime
        this.maskEnabled = showMask
        if (isCreated()) {
            resId?.let { setMessageRes(it) } ?: setMessageText(message)
            getBinding().loadCancel.visibility = if (this.cancelArea != null) View.VISIBLE else View.GONE

            // On an already created dialog a positive delay hides the content again, even if it
            // was visible.
            if (delayTime > 0) {
                animateAfterDelay()
            } else {
                getBinding().root.alpha = 1F
                applyDimAmount()
            }
        } else {
            messageRes = resId
            this.message = message
        }

        val owner = ownerActivity
        // Skips showing for a finishing or destroyed owner activity and avoids a second show while
        // already showing; a showing dialog only gets its views updated.
        if ((owner == null || !owner.isFinishing && !owner.isDestroyed) && !isShowing) {
            super.show()
        }
    }


    override fun showMessage(content: String?, delayTime: Long) {
        // Keeps the current mask setting.
        this.showLoad(null, content, maskEnabled, delayTime)
    }


    /**
     * A cancelable load shows the cancel button (an empty cancel area: no touch outside the
     * dialog cancels it). Dismissing clears it, so it is set again before each show.
     */
    override fun setLoadCancelable(cancelable: Boolean) {
        setCancelable(cancelable)
        cancelArea = if (cancelable) RectF() else null
    }

    override fun showMessageLoading(
        content: String?,
        showMask: Boolean,
        delayTime: Long,
    ) {
        this.showLoad(null, content, showMask, delayTime)
    }

    override fun showLoading(showMask: Boolean, delayTime: Long) {
        showMessageLoading(null, showMask, delayTime)
    }

    override fun dismiss() {
        super.dismiss()
        cancelArea = null
    }


    override fun hide() {
        // Hiding fully dismisses, so the dismiss listener and state reset run too.
        dismiss()
    }

    fun animateAfterDelay() {
        // Runs in the dialog's lifecycleScope on the main thread. The content goes transparent
        // with no dim; then, after the delay (read when the wait starts), the dim is applied and
        // the content fades to opaque: with 500 ms the dialog stays invisible for half a second.
        // The ensureActive checks stop the reveal once resetState cancels the job.
        showJob = lifecycleScope.launch(Dispatchers.Main) {
            try {
                window?.setDimAmount(0F)
                window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                getBinding().root.alpha = 0F
                ensureActive()
                delay(getDelayTime())
                ensureActive()
                applyDimAmount()
                getBinding().root.animate().alpha(1F)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        cancelArea?.let {
            // rawX and rawY are screen coordinates, so cancelArea must be given in screen
            // coordinates; a hit clears it first, so one touch cancels only once.
            if (it.contains(event.rawX, event.rawY)) {
                cancelArea = null
                cancel()
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    override fun show() {
        // A plain show() goes through showMessage with no text, which hides the message view and
        // keeps the current mask.
        showMessage(null)
    }

}
