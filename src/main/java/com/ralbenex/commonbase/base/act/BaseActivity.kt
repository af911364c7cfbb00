/*
 * Base activity that sets the content view, configures the status bar, pads the content for the
 * top inset and subscribes to app events during onCreate, in that order. Loading and toast
 * requests from any thread are posted to the UI thread and forwarded to the companion helpers,
 * which drive one lazily created LoadDialog per activity. The hasLoadDialog flag is set when that
 * dialog is first built, so hiding never has to create a dialog that was never shown. Resume
 * tracking gives subclasses a one-time onFirstResume hook.
 */
package com.ralbenex.commonbase.base.act

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.ralbenex.commonbase.base.dialog.LoadDialog
import com.ralbenex.commonbase.base.frg.BaseFragment
import immersion.StatusBarHelper
import loading.LoadingHelper
import ui.LoadDialogOwner
import utils.AppContainer
import utils.AppEvent
import utils.AppEvents
import utils.ToastUtils

/**
 * Activity 基类.
 *
 * - 沉浸式状态栏
 * - DataBinding/ViewBinding 的初始化扩展点
 * - 全局事件订阅
 * - 统一的 UI 线程安全弹窗、Toast、跳转
 */

abstract class BaseActivity : AppCompatActivity(), LoadDialogOwner {

    /**
     * True from onResume until onPause; Java callers read it through isScreenResumed.
     */
    @get:JvmName("isScreenResumed") var isResumed = false
    /**
     * Set only by the lazy initializer below, so hideLoadDialog can tell whether a dialog exists
     * without building one.
     */
    var hasLoadDialog = false

    val className: String = javaClass.simpleName
    var label = ""

    /**
     * The dialog is built on the first getLoadDialog call rather than in onCreate.
     */
    private val loadDialogLazy: Lazy<LoadDialog> = lazy {
        createLoadDialog(this).also {
            hasLoadDialog = true
        }
    }

    /**
     * 沉浸式配置相关属性
     */
    open val statusBarColor: Int get() = android.R.color.white
    open val isStatusDark: Boolean get() = false
    open val isImmersionEnabled: Boolean get() = true

    abstract fun getLayoutId(): Int
    open fun interceptImmersionBar(immersionBar: StatusBarHelper): Boolean = false

    override fun getLoadDialog(): LoadDialog = loadDialogLazy.value

    /**
     * A layout id of 0 leaves the content unset, for subclasses that build their view another way.
     */
    open fun initContentView() {
        if (getLayoutId() != 0) setContentView(getLayoutId())
    }

    override fun showToast(msg: String) {
        showToastOnUIThread(msg)
    }

    /**
     * runOnUiThread runs the block at once on the main thread and posts it otherwise, so these
     * methods may be called from any thread.
     */
    override fun showLoading(isShowMask: Boolean, delayTime: Long) {
        runOnUiThread { showLoadDialogOnUi(this@BaseActivity, isShowMask, delayTime) }
    }

    override fun showTaggedLoading(tag: String?, isShowMask: Boolean, delayTime: Long) {
        showLoadingOnUIThread(tag, isShowMask, delayTime)
    }

    override fun hideLoading() {
        runOnUiThread { hideLoadDialog(this@BaseActivity) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The content view goes first so the status bar setup and the inset lookup below find the
        // content views in place.
        initContentView()

        initImmersionBar()
        try {
            val content = window.decorView.findViewById<ViewGroup>(android.R.id.content)
            // Posted so the inset is read after the first layout, when the visible display frame
            // is known; lookup failures are ignored and leave the padding as it is.
            content.post { applyTopInset(this@BaseActivity, content) }
        } catch (e: Exception) {
            // ignore
        }

        if (shouldObserveEvents()) {
            AppEvents.observe(this) { _: AppEvent -> throw NullPointerException() }
            AppEvents.observeContainer(this) { _: AppContainer -> throw NullPointerException() }
        }
    }

    /**
     * Override to return false to skip both event subscriptions.
     */
    open fun shouldObserveEvents(): Boolean = true

    override fun onResume() {
        isResumed = true
        super.onResume()
        // firstResume stays true while onFirstResume runs and turns false after it, so the hook
        // fires once per activity instance.
        if (firstResume) {
            onFirstResume()
        }
        firstResume = false
    }

    var firstResume = true
        private set
    abstract fun onFirstResume()

    override fun onPause() {
        super.onPause()
        isResumed = false
    }

    fun initImmersionBar() {
        val bar = StatusBarHelper.with(this)
        // Returning true from interceptImmersionBar skips the default setup, but init() still runs
        // with whatever the subclass configured.
        if (interceptImmersionBar(bar).not()) {
            configImmersionBar(bar)
        }
        bar.init()
    }

    /**
     * 配置沉浸式栏.子类可重写此方法自定义配置。
     *
     * @param immersionBar 沉浸式栏实例
     */
    open fun configImmersionBar(immersionBar: StatusBarHelper) {
        immersionBar.setStatusDark(isStatusDark)
        immersionBar.setStatusBarColor(statusBarColor)
        immersionBar.setAutoDarkMode(true)
        immersionBar.setImmersionEnabled(isImmersionEnabled)

        // Called last so subclass tweaks override the defaults set above.
        onConfigImmersionBar(immersionBar)
    }

    open fun onConfigImmersionBar(immersionBar: StatusBarHelper) {}

    open fun showToastRes(msgRes: Int) {
        showToastResOnUIThread(msgRes)
    }

    /**
     * 添加Fragment.
     *
     * @param containerId    容器 ID
     * @param fragment       Fragment 实例
     * @param addToBackStack 是否加入回退栈
     */
    fun addFragment(
        containerId: Int,
        fragment: BaseFragment,
        addToBackStack: Boolean = true
    ) {
        supportFragmentManager.beginTransaction().apply {
            add(containerId, fragment)
            if (addToBackStack) {
                addToBackStack(fragment.className)
            }
            // Allowing state loss lets this run after onSaveInstanceState, at the cost that the
            // transaction may be lost if the activity is later restored.
            commitAllowingStateLoss()
        }
    }

    private fun showLoadingOnUIThread(
        content: String?,
        showMask: Boolean,
        delayTime: Long
    ) {
        runOnUiThread { showTaggedLoadDialogOnUi(this@BaseActivity, content, showMask, delayTime) }
    }

    private fun showToastOnUIThread(msg: String) {
        runOnUiThread { showToastOnUi(this@BaseActivity, msg) }
    }

    private fun showToastResOnUIThread(toastRes: Int) {
        runOnUiThread { showToastResOnUi(this@BaseActivity, toastRes) }
    }

    companion object {
        /**
         * These helpers touch views and dialogs, so callers must already be on the UI thread, as
         * the instance methods above ensure.
         */
        fun showToastOnUi(activity: BaseActivity, msg: String) {
            ToastUtils.show(activity, msg, Toast.LENGTH_SHORT)
        }

        fun showToastResOnUi(activity: BaseActivity, res: Int) {
            ToastUtils.showRes(activity, res, Toast.LENGTH_SHORT)
        }

        fun showLoadDialogOnUi(activity: BaseActivity, showMask: Boolean, delayTime: Long) {
            LoadingHelper.show(activity, activity.getLoadDialog(), showMask, delayTime)
        }

        fun showTaggedLoadDialogOnUi(
            activity: BaseActivity,
            content: String?,
            showMask: Boolean,
            delayTime: Long
        ) {
            LoadingHelper.showTagged(activity, activity.getLoadDialog(), content, showMask, delayTime)
        }

        fun hideLoadDialog(activity: BaseActivity) {
            // Without this check getLoadDialog would create a dialog just to hide it.
            if (activity.hasLoadDialog) {
                LoadingHelper.hide(activity, activity.getLoadDialog())
            }
        }

        fun createLoadDialog(activity: BaseActivity): LoadDialog {
            return LoadDialog(activity)
        }

        fun applyTopInset(activity: BaseActivity, content: ViewGroup) {
            val rect = Rect()
            activity.window.decorView.getWindowVisibleDisplayFrame(rect)
            val statusH = StatusBarHelper.getStatusBarHeight(activity)
            // Only a frame top larger than the status bar height changes the padding, and the top
            // padding is replaced rather than added to: with rect.top 120 and a 72 px status bar
            // the content gets top padding 120; with rect.top 72 it is left alone.
            if (rect.top > statusH) {
                content.setPadding(
                    content.paddingLeft,
                    rect.top,
                    content.paddingRight,
                    content.paddingBottom
                )
            }
        }
    }

    fun startActivity(activityClazz: Class<out Activity>) {
        startActivity(Intent(this, activityClazz))
    }

}
