/*
 * Base dialog that picks a phone or tablet layout from the screen width, calling
 * onLayoutConfigChanged and then onTabletLayout or onPhoneLayout when the choice changes. onCreate
 * sets the content, marks the dialog created, applies the layout for the current configuration and
 * then calls initView. show() sizes the window to a fraction of the display width and registers
 * callbacks that re-apply the layout on configuration changes; dismiss() and detaching from the
 * window unregister them.
 */
package com.ralbenex.commonbase.base.dialog

import android.content.ComponentCallbacks
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import com.ralbenex.commonbase.R

/**
 * 基础 Dialog 基类.
 *
 * 布局适配
 *
 * 使用 screenWidthDp > 600 区分平板与手机布局,
 * 配置变化时重新计算并回调对应的布局方法.
 */
abstract class BaseDialog(
    context: Context
) : AppCompatDialog(context) {

    /**
     * 窗口是否创建完毕.
     *
     * true 表示已经创建完毕, false 表示尚未创建.
     */
    private var created = false

    /**
     * True once onCreate has set the content view; LoadDialog uses it to choose between updating
     * views and caching values.
     */
    fun isCreated() = created

    /**
     * 窗口是否为手机布局.
     *
     * true 表示手机布局, false 表示平板布局.
     */
    private var phoneLayout = true

    /**
     * 布局是否需要初始化配置.
     *
     * true 表示需要初始化配置, false 表示不需要初始化配置.
     */
    private var needsInitConfig = true

    /**
     * 宽度占比.
     */
    private var widthRatio = 0.8f

    override fun dismiss() {
        super.dismiss()
        context.unregisterComponentCallbacks(configCallbacks)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The window also goes when the host activity is destroyed without a dismiss, so the
        // callbacks registered in `show()` stop here as well.
        context.unregisterComponentCallbacks(configCallbacks)
    }

    internal class ConfigCallbacks(private val dialog: BaseDialog) : ComponentCallbacks {
        override fun onConfigurationChanged(newConfig: Configuration) {
            dialog.dispatchConfigChanged(newConfig)
        }

        override fun onLowMemory() {
            // 内存不足回调
        }
    }

    /**
     * Lazy so the same instance is registered in show() and unregistered later.
     */
    val configCallbacks: ComponentCallbacks by lazy {
        ConfigCallbacks(this)
    }


    abstract fun getLayoutId(): Int

    open fun setContentLayout() {
        if (getLayoutId() != 0) {
            setContentView(getLayoutId())
        }
    }

    /**
     * 初始化View
     */
    abstract fun initView()

    /**
     * Exceptions from the layout hooks are printed and swallowed so a failing subclass hook does
     * not escape the configuration callback.
     */
    fun dispatchConfigChanged(newConfig: Configuration) {
        try {
            applyLayoutForConfig(newConfig)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 根据窗口配置应用手机/平板布局.
     *
     * @param configuration 窗口配置
     * @param isInitState 是否为初始化状态
     */

    open fun applyLayoutForConfig(configuration: Configuration, isInitState: Boolean = false) {
        // Widths up to 600 dp count as phone: 600 gives phone, 601 gives tablet. Since phoneLayout
        // starts true, a phone-sized screen at creation calls no hooks at all; only a tablet-sized
        // one calls them with isInitState true.
        val shouldBePad = configuration.screenWidthDp > 600
        if (shouldBePad && phoneLayout) {
            phoneLayout = false

            if (isInitState) {
                needsInitConfig = false
            }
            onLayoutConfigChanged(isInitState)
            onTabletLayout(isInitState)
        } else if (!shouldBePad && !phoneLayout) {
            phoneLayout = true
            onLayoutConfigChanged(isInitState)
            onPhoneLayout(isInitState)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window?.setBackgroundDrawableResource(R.color.dialog_background)

        setContentLayout()

        // Set before the layout hooks and initView so they already see the dialog as created.
        created = true
        val configuration = context.resources.configuration
        applyLayoutForConfig(configuration, true)

        initView()
    }

    open fun onLayoutConfigChanged(isInitState: Boolean) {}

    open fun onPhoneLayout(isInitState: Boolean) {}

    open fun onTabletLayout(isInitState: Boolean) {}

    /**
     * 设置宽度占比.
     *
     * @param ratio 宽度比例（0f - 1f）
     */
    fun setWidthRatio(ratio: Float) {
        widthRatio = ratio
    }

    override fun show() {
        super.show()
        val window = window
        // The ratio is read at each show, so setWidthRatio takes effect on the next show: a 1080
        // px wide display with the default 0.8 gives an 864 px wide window.
        window?.setLayout(
            (window.context.resources.displayMetrics.widthPixels * widthRatio).toInt(),
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        context.registerComponentCallbacks(configCallbacks)
    }

}
