/*
 * Hosts a banner ad in a FrameLayout with two stacked layers: a placeholder layer added first and
 * an ad layer above it. Once attached inside a ComponentActivity, the view registers itself with
 * the nearest view-tree lifecycle owner. On that owner's ON_CREATE it hides itself when AdsUtils
 * has no banner listener, and on ON_RESUME it can collapse through hideIfNoAd. The
 * AdsUtils.BannerAdListener callbacks switch between placeholder and ad: onAdLoaded shows the
 * placeholder layer or hides the whole view, and onAdShow hides the placeholder and matches this
 * view's height to the ad layer after the next layout. When ratioSize is set, onMeasure can also
 * force a width-to-height ratio.
 */
package com.belroro.ads

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.util.Size
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import kotlin.math.abs

/**
 * 广告位: Banner
 *
 * @param context 上下文
 * @param attrs   属性
 * @param defStyle 样式
 */
open class AdBannerView @JvmOverloads protected constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), LifecycleEventObserver, AdsUtils.BannerAdListener {
    /**
     * Tag value that only the ON_CREATE log line reads.
     */
    @AdTag
    private var adTag: Int = 0

    /**
     * Target width:height for onMeasure; ignored while null or while either side is zero or
     * negative.
     */
    private var ratioSize: Size? = null

    // 是否设置了占位布局
    private var placeholderShown: Boolean = false

    /**
     * The view last passed to setPlaceholder; stays null until then.
     */
    private var placeholderView: View? = null

    // lifecycle
    private var lifecycleOwner: LifecycleOwner? = null

    /**
     * Looked up again on every attach; when the lookup gives null, that attach registers no
     * lifecycle observer.
     */
    private var activity: ComponentActivity? = null

    // 占位布局
    private val placeholderFrameLayer: FrameLayout by lazy {
        // Fills this view with an opaque solid background that shows wherever the placeholder view
        // leaves space, until onAdShow sets the layer to GONE.
        FrameLayout(context).apply {
            this.setBackgroundColor(0xffff0000.toInt())
            this.layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                Gravity.CENTER
            )
        }
    }

    // 广告布局
    val adsFrameLayout: FrameLayout by lazy {
        // Wraps the ad's own size and is centered; onAdShow copies its measured height onto this
        // view.
        FrameLayout(context).apply {
            this.layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER
            )
        }
    }

    // banner或feed缺乏广告时是否隐藏bannerView
    private var hideWhenNoAd: Boolean = false

    var initSize: Size? = null

    /**
     * Adding the placeholder first puts the ad layer above it in drawing order; touching both lazy
     * properties here creates them during construction.
     */
    init {
        // 默认设置占位布局
        this.addView(placeholderFrameLayer)

        // 默认设置广告布局
        addView(adsFrameLayout)
    }

    // 沿 ContextWrapper 链向上查找所在的 ComponentActivity
    private fun getActivity(context: Context = getContext()): ComponentActivity? {
        // Unwraps nested ContextWrapper base contexts recursively; a chain that reaches neither an
        // activity nor another wrapper, such as one starting from the application context, yields
        // null.
        if (context is ComponentActivity) {
            return context
        }
        if (context is ContextWrapper) {
            return getActivity(context.baseContext)
        }
        return null
    }

    /**
     * The observer is added in onAttachedToWindow, and Lifecycle replays missed events to new
     * observers. ON_CREATE therefore also arrives when the view attaches late, and it hides the
     * view when there is no banner load listener.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_CREATE) {
            AdsUtils.getBannerAdListener()
            AdsUtils.log(
                "AdBannerView====>开始加载banner广告--" + adTag + " " + null
            )
            // Any exception while checking the listener ends handling and leaves the visibility as
            // it was.
            try {
                if (AdsUtils.getBannerAdListener() == null) {
                    AdsUtils.log("AdBannerView====>Banner代理为空， bannerView隐藏")
                    visibility = GONE
                }
            } catch (e: Exception) {
                return
            }
        } else if (event == Lifecycle.Event.ON_RESUME) {
            // Runs on every resume, but only changes the view when hideWhenNoAd is true.
            hideIfNoAd()
        }
    }

    /**
     * Replaces any earlier placeholder and sets placeholderShown, which makes onAdLoaded show the
     * placeholder layer instead of hiding the whole view.
     */
    fun setPlaceholder(view: View) {
        placeholderShown = true
        AdsUtils.getBannerAdListener()
        placeholderView = view
        placeholderFrameLayer.removeAllViews()
        placeholderFrameLayer.addView(view)
    }


    /**
     * Binds right away and keeps no reference to the holder, so a holder passed before
     * setPlaceholder does nothing.
     */
    fun setPlaceholderViewHolder(placeholderViewHolder: PlaceholderViewHolder) {
        placeholderView?.let(placeholderViewHolder::bind)
    }

    /**
     * 占位布局的处理回调
     */
    fun interface PlaceholderViewHolder {
        fun bind(view: View)
    }

    var adsBannerViewListener: BannerViewListener?
        get() = null
        set(value) {}

    /**
     * 广告事件监听器
     */
    interface BannerViewListener

    /** The banner load listener that AdsUtils.init takes and getBannerAdListener answers (none yet). */
    interface AdLoadListener

    /**
     * 广告标记
     */
    annotation class AdTag

    override fun onAdClose2() {
        AdsUtils.log("AdBannerView====>adBannerView--onAdLoaded")
    }

    /**
     * With a placeholder set, only the placeholder layer becomes visible and the view itself is
     * left as it is; without one, the whole banner view goes GONE.
     */
    override fun onAdLoaded() {
        AdsUtils.log("AdBannerView====>-onAdClosed")
        if (placeholderShown) {
            placeholderFrameLayer.visibility = VISIBLE
            return
        }
        visibility = GONE
    }

    override fun onAdError(vararg error: Any?) {
        AdsUtils.log("AdBannerView====>adBannerView--onAdLoadError")
    }

    override fun onAdClick() {

    }

    /**
     * The ad layer's height may not be final yet, so the resize waits for the next global layout
     * pass.
     */
    override fun onAdShow() {
        placeholderFrameLayer.visibility = GONE
        AdsUtils.log(
            "AdBannerView====>onAdShow--当前view宽度" + adsFrameLayout.height +
                    "  ad高度" + (adsFrameLayout.getChildAt(0)?.height)
        )
        adsFrameLayout.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {

                AdsUtils.log(
                    "addOnGlobalLayoutListener-  " + height +
                            " 当前view高度" + adsFrameLayout.height +
                            "  ad高度" + (adsFrameLayout.getChildAt(0)?.height)
                )
                // Example: the banner is 0 px high and the ad layer 150 px, so layoutParams.height
                // becomes 150 and a new layout is requested; this assumes the view already has
                // layout params from its parent.
                if (height != adsFrameLayout.height) {
                    layoutParams.height = adsFrameLayout.height
                    requestLayout()
                }
                // Removing itself makes the height sync run once per onAdShow; each later onAdShow
                // adds a fresh listener.
                adsFrameLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })


    }

    /**
     * Posting defers the work until after the current message; the posted block removes both
     * layers, which only init adds, and sets the height to 0, so layoutParams must exist when it
     * runs.
     */
    fun scheduleCollapse() {
        // 延迟清空并收起布局
        this.post {
            removeAllViews()
            layoutParams.height = 0
            requestLayout()
        }

    }

    /**
     * The view goes GONE at once; the posted collapse empties it and zeroes its height afterwards.
     */
    fun hideIfNoAd() {
        if (this.hideWhenNoAd) {
            AdsUtils.getBannerAdListener()
            AdsUtils.log("AdBannerView====>Banner代理为空， bannerView隐藏")
            scheduleCollapse()
            this.visibility = GONE
        }
    }

    /**
     * Looks for a ComponentActivity first and returns without registering if none is found;
     * otherwise the observer goes to the nearest view-tree lifecycle owner, which may be a
     * fragment's view owner rather than the activity.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // 读取activity以及生命周期
        // 监听作为容器的Activity
        this.activity = getActivity()
        if (activity == null) {
            AdsUtils.log("onAttachedToWindow  compatActivity is null")
            return
        }
        lifecycleOwner = this.findViewTreeLifecycleOwner()
        if (lifecycleOwner != null) {
            val lifecycle = (lifecycleOwner as LifecycleOwner).lifecycle
            lifecycle.addObserver(this)
        }
        AdsUtils.log("onAttachedToWindow", lifecycleOwner.toString())
    }

    /**
     * Each re-attach registers again and gets ON_CREATE replayed, so the listener check runs again.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removes the observer from the owner stored on attach, so no lifecycle events arrive
        // while detached.
        this.lifecycleOwner?.lifecycle?.removeObserver(this)
    }

    /**
     * After FrameLayout measures, the content box (size minus padding) is brought to the ratioSize
     * ratio when at least one dimension is not EXACTLY; when both are EXACTLY, the parent's
     * measurement stands. Example with ratio 2.0, width EXACTLY 600, height AT_MOST 1000, no
     * padding and a measured 600x400: 600/400 is 1.5, the width is fixed, ratioHeight is 300, and
     * resolveMeasure(300, 400, AT_MOST 1000) gives 300, so the result is 600x300.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val size = ratioSize
        if (size != null && size.width > 0 && size.height > 0) {
            val width = size.width
            val height = size.height
            val ratio = width.toFloat() / height.toFloat()
            val wMode = MeasureSpec.getMode(widthMeasureSpec)
            val hMode = MeasureSpec.getMode(heightMeasureSpec)
            val autoContentWidth = wMode != MeasureSpec.EXACTLY
            val autoContentHeight = hMode != MeasureSpec.EXACTLY
            if (autoContentWidth || autoContentHeight) {
                val deterWidth1 = resolveMeasure(measuredWidth, measuredWidth, widthMeasureSpec)
                val deterHeight1 = resolveMeasure(measuredHeight, measuredHeight, heightMeasureSpec)
                // If ratio of computed dimensions equals that we need, just keep dimensions
                val delta = 1e-7
                val isConstantRatio = abs(
                    (deterWidth1 - getPaddingLeft() - getPaddingRight()).toFloat()
                            / (deterHeight1 - getPaddingTop() - getPaddingBottom())
                            - ratio
                ) < delta
                if (!isConstantRatio) {
                    var deterWidth = deterWidth1
                    var deterHeight = deterHeight1

                    // Calculated dimensions were wrong, so calculate ratio dimensions taking
                    // into account padding
                    var widthCalculated = false
                    if (autoContentWidth) {
                        // Derives width from content height. Example: height EXACTLY 200, width
                        // AT_MOST 1000, measured 1000x200 and ratio 2.0 give a ratioWidth of 400,
                        // and deterWidth resolves to 400; since 400 fits, the result is 400x200. A
                        // ratio width larger than deterWidth is rejected.
                        val ratioWidth =
                            ((deterHeight - getPaddingTop() - getPaddingBottom()) * ratio).toInt() + getPaddingLeft() + getPaddingRight()
                        if (!autoContentHeight) {
                            deterWidth = resolveMeasure(ratioWidth, measuredWidth, widthMeasureSpec)
                        }
                        if (ratioWidth <= deterWidth) {
                            widthCalculated = true
                            // Only if ratio width dimension is fit we can use it as width.
                            deterWidth = ratioWidth
                        }
                    }
                    // Height is only derived when no fitting ratio width was found and the height
                    // is not fixed; a ratio height above deterHeight leaves deterHeight unchanged.
                    if (!widthCalculated && autoContentHeight) {
                        val ratioHeight =
                            ((deterWidth - getPaddingLeft() - getPaddingRight()) / ratio).toInt() + getPaddingTop() + getPaddingBottom()
                        if (!autoContentWidth) {
                            deterHeight = resolveMeasure(ratioHeight, measuredHeight, heightMeasureSpec)
                        }
                        if (ratioHeight <= deterHeight) {
                            deterHeight = ratioHeight // take constrained dimension
                        }
                    }
                    // noinspection ResourceType
                    setMeasuredDimension(deterWidth, deterHeight)
                }
            }
        }
    }

    /**
     * Clamps desiredSize to maxSize and, under AT_MOST, to the spec size as well, while EXACTLY
     * returns the spec size; for example, desired 300, max 400 and AT_MOST 250 give 250. onMeasure
     * passes the parent-measured size as maxSize, so the result stays within it except under
     * EXACTLY.
     */
    fun resolveMeasure(desiredSize: Int, maxSize: Int, measureSpec: Int): Int {
        val size: Int
        val mode = MeasureSpec.getMode(measureSpec)
        val specSize = MeasureSpec.getSize(measureSpec)
        when (mode) {
            MeasureSpec.UNSPECIFIED -> size = desiredSize.coerceAtMost(maxSize)
            MeasureSpec.AT_MOST -> size = desiredSize.coerceAtMost(specSize).coerceAtMost(maxSize)
            MeasureSpec.EXACTLY ->
                // No choice. Do what we are told.
                size = specSize

            else -> size = desiredSize
        }
        return size
    }
}
