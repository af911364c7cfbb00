/*
 * Base fragment whose onCreateView runs optional ImmersionBar setup, then the subclass's
 * inflateLayout, then inflates getLayoutId() only if rootView is still null, and finally hands the
 * root to setupRootView. loadData runs on the first onResume after each view creation, because
 * onDestroyView clears dataLoaded. onFirstShow runs once, on the first onHiddenChanged(false).
 * Toasts and loading dialogs are passed to the host activity when it is a BaseActivity, and start
 * gives each replaced fragment a timestamped tag.
 */
package com.ralbenex.commonbase.base.frg

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.ColorRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.ralbenex.commonbase.base.act.BaseActivity
import com.ralbenex.commonbase.base.dialog.LoadDialog

import com.gyf.immersionbar.ImmersionBar
import ui.Loadable
import ui.LoadDialogOwner
import loading.LoadingHelper

/**
 * Fragment 基类
 * 提供沉浸式状态栏、生命周期管理和常用工具方法
 */
abstract class BaseFragment : Fragment(), LoadDialogOwner {

    /** Names the fragment's back stack entry (BaseActivity.addFragment). */
    val className: String = javaClass.simpleName

    /**
     * inflateLayout reassigns this on every onCreateView, so the view from an earlier view
     * lifecycle is not reused even though the instance is retained.
     */
    var rootView: View? = null                   // 根视图
    /**
     * True from the first onResume until onDestroyView. For example, resume runs loadData, pause
     * then resume does nothing, and a destroyed and recreated view runs loadData again on its next
     * resume.
     */
    private var dataLoaded = false               // 数据是否已加载标志
    /**
     * Never reset, so onFirstShow fires at most once per fragment instance.
     */
    private var visibilityNotified = false       // 首次可见通知标志
    private var destroyed = false                // 是否已销毁标志

    /**
     * 获取布局ID
     */
    abstract fun getLayoutId(): Int

    /**
     * 加载数据方法
     * 在Fragment首次进入时调用
     */
    abstract fun loadData()

    /**
     * Implementations are expected to set rootView; if they leave it null, onCreateView falls back
     * to inflating getLayoutId().
     */
    abstract fun inflateLayout(inflater: LayoutInflater, container: ViewGroup?)

    /**
     * Receives the final root view just before onCreateView returns it, after any layout
     * inflation.
     */
    open fun setupRootView(rootLayout: View) {
        // 不做任何事情,子类可以覆写

    }

    /**
     * 生成唯一标签
     * @return 基于类名和时间戳的唯一标签
     */
    fun generateTag(): String {
        // Produces a tag such as "MyFragment#<millis>". Two calls within the same millisecond give
        // identical tags.
        return this::class.java.simpleName + "#" + System.currentTimeMillis().toString()
    }

    //----------------------沉浸式控制-------------------

    /**
     * 是否启用沉浸式状态栏
     * @return true表示启用，false表示禁用，默认禁用
     */
    open fun isImmersionEnabled(): Boolean {
        // Read at the start of every onCreateView; while it returns false, none of the status bar
        // hooks below are consulted.
        return false
    }

    /**
     * 获取状态栏背景颜色
     * @return 颜色资源ID，默认纯白色
     */
    @ColorRes
    open fun getStatusBarColor(): Int {
        return android.R.color.white
    }

    /**
     * 是否使用全屏模式
     * @return true表示全屏，false表示非全屏，默认全屏
     */
    open fun isFullScreen(): Boolean {
        return true
    }

    /**
     * 状态栏字体颜色是否为深色
     * @return true表示深色字体，false表示浅色字体，默认浅色字体
     */
    open fun isStatusBarDarkFont(): Boolean {
        return false
    }
    /**
     * 初始化沉浸式状态栏配置
     */
    fun initImmersionBar() {
        // The builder collects all settings first, and init() applies them, so configImmersionBar
        // must run before init.
        val config = ImmersionBar.with(this)
        // 配置沉浸式状态栏参数
        configImmersionBar(config)
        // 初始化沉浸式
        config.init()
    }

    /**
     * 配置沉浸式状态栏
     * @param bar ImmersionBar配置对象
     */
    open fun configImmersionBar(bar: ImmersionBar) {
        // 设置状态栏文字颜色模式
        bar.statusBarDarkFont(isStatusBarDarkFont())
        // 设置状态栏背景颜色
        bar.statusBarColor(getStatusBarColor())
        // 设置布局内容是否适应系统窗口
        bar.fitsSystemWindows(true)
        // 设置是否全屏显示
        bar.fullScreen(isFullScreen())
        // 执行自定义配置
        onConfigImmersionBar(bar)
    }

    /**
     * 自定义沉浸式状态栏配置
     * 子类可重写此方法进行额外配置
     * @param immersionBar ImmersionBar配置对象
     */
    open fun onConfigImmersionBar(immersionBar: ImmersionBar) {
        // 子类可重写实现自定义配置
    }

    //----------------------生命周期管理-------------------

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // 初始化沉浸式状态栏
        if (isImmersionEnabled()) {
            // Runs before the layout is inflated, and again each time the view is recreated.
            initImmersionBar()
        }
        // inflateLayout is given the first chance to set rootView; the elvis below only covers
        // subclasses that leave it null.
        inflateLayout(inflater, container)

        // 创建视图
        rootView= rootView ?: inflater.inflate(getLayoutId(), container, false)
        // 设置Fragment保留实例，避免屏幕旋转时重建
        setRetainInstance(true)


        // setupRootView always runs here, because the inflate fallback above never yields null.
        return rootView?.also { setupRootView(it) }
    }

    override fun onResume() {
        super.onResume()
        // 首次进入时调用loadData
        if (!dataLoaded) {
            dataLoaded = true
            // dataLoaded is set before the call, so loadData is not started a second time even if
            // it triggers another resume.
            loadData()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // 视图销毁后重置，下次 onResume 时重新调用 loadData
        dataLoaded = false
    }

    override fun onDestroy() {
        destroyed = true
        super.onDestroy()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // 首次变为可见时调用
        if (!hidden && !visibilityNotified) {
            // onHiddenChanged only fires for show/hide transactions. A fragment that is added
            // already visible gets no call, so onFirstShow waits for its first hide followed by a
            // show.
            onFirstShow()
            visibilityNotified = true
        }
    }

    /**
     * 首次显示回调
     * 子类可重写此方法，在Fragment首次对用户可见时执行操作
     */
    open fun onFirstShow() {
        // 子类可重写实现首次可见时的逻辑
    }

    //----------------------UI交互-------------------

    /**
     * 显示Toast消息
     * @param str 要显示的消息内容
     */
    override fun showToast(str: String) {
        // Silently dropped when the fragment is detached or the host is not a BaseActivity.
        baseActivity?.showToast(str)
    }

    /**
     * 显示Toast消息（使用字符串资源ID）
     * @param stringRes 字符串资源ID
     */
    open fun showToastRes(@StringRes stringRes: Int) {
        baseActivity?.showToastRes(stringRes)
    }

    /**
     * 启动Activity
     * @param clazz 目标Activity类
     */
    fun startActivity(clazz: Class<out Activity>) {
        // requireActivity throws IllegalStateException if the fragment is not attached.
        val intent = Intent(requireActivity(), clazz)
        startActivity(intent)
    }

    //----------------------Fragment事务管理-------------------

    /**
     * 替换当前Fragment
     * @param fragmentManager FragmentManager实例
     * @param containerViewId 容器视图ID
     * @param newFragment 要显示的新Fragment
     * @param addToBackStack 是否添加到返回栈，默认true
     */
    fun start(
        fragmentManager: FragmentManager,
        @IdRes containerViewId: Int,
        newFragment: BaseFragment,
        addToBackStack: Boolean = true
    ) {
        fragmentManager.beginTransaction().apply {
            // The new fragment is registered under a fresh generateTag() value.
            replace(containerViewId, newFragment, newFragment.generateTag())
            if (addToBackStack) {
                // This calls generateTag() a second time, so the back stack name can differ from
                // the fragment tag if the millisecond changes in between.
                addToBackStack(newFragment.generateTag())
            }
            // The commit goes through even after the host has saved its state; in that case the
            // change may be lost on restore.
            commitAllowingStateLoss()
        }
    }

    //----------------------加载对话框管理-------------------

    override fun showLoading(isShowMask: Boolean, delay: Long) {
        // 如果Activity实现了LoadDialogOwner，优先使用Activity的能力
        baseActivity?.let {
            // When the host is a BaseActivity, it owns the dialog, and the return skips the
            // fragment-level path below.
            it.showLoading(isShowMask, delay)
            return
        }
        // 否则使用Fragment自己的实现
        getLoadDialog()?.let { dialog ->
            baseActivity?.let {
                LoadingHelper.show(it, dialog, isShowMask, delay)
            }
        }
    }

    override fun hideLoading() {
        // 如果Activity实现了LoadDialogOwner，优先使用Activity的能力
        baseActivity?.let {
            // Mirrors showLoading, so whatever dialog the activity showed is the one it hides.
            it.hideLoading()
            return
        }
        // 否则使用Fragment自己的实现
        getLoadDialog()?.let { dialog ->
            baseActivity?.let {
                LoadingHelper.hide(it, dialog)
            }
        }
    }

    override fun showTaggedLoading(tag: String?, isShowMask: Boolean, delay: Long) {
        // 如果Activity实现了LoadDialogOwner，优先使用Activity的能力
        baseActivity?.let {
            // The tag is forwarded unchanged, so tagged show/hide pairing is handled by the
            // activity.
            it.showTaggedLoading(tag, isShowMask, delay)
            return
        }
        // 否则使用Fragment自己的实现
        getLoadDialog()?.let { dialog ->
            baseActivity?.let { activity ->
                LoadingHelper.showTagged(activity, dialog, tag, isShowMask, delay)
            }
        }
    }

    override fun getLoadDialog(): Loadable? {
        // 优先使用Activity提供的LoadDialog
        val activityDialog = baseActivity?.getLoadDialog()
        // The activity's own dialog takes precedence. Otherwise a new LoadDialog is built on every
        // call, and null is returned when the host is not a BaseActivity.
        if (activityDialog != null) {
            return activityDialog
        }
        // 如果需要，创建新的LoadDialog实例
        return baseActivity?.let { LoadDialog(it) }
    }

    //----------------------工具方法-------------------

    /**
     * 获取宿主Activity（类型安全）
     * @return BaseActivity实例，可能为null
     */
    val baseActivity: BaseActivity?
        get() = activity as? BaseActivity
}
