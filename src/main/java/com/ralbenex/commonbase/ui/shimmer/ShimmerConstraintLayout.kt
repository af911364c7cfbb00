/*
 * ConstraintLayout that paints a ShimmerDrawable over its children after they are drawn. The
 * shimmer is configured from XML attributes, or from defaults when there are none. Starting and
 * stopping follow attach, detach and visibility changes, and mStoppedShimmerBecauseVisibility
 * remembers a stop caused by hiding so that the view restarts when shown again. mShowShimmer only
 * controls whether the drawable is painted, not whether it animates.
 */
package com.ralbenex.commonbase.ui.shimmer

import shimmer.ShimmerDrawable

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.ralbenex.commonbase.R

class ShimmerConstraintLayout constructor(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context,attrs) {
    val mContentPaint = Paint()
    val mShimmerDrawable = ShimmerDrawable()
    /**
     * Drawing switch used by dispatchDraw; hideShimmer clears it and setShowShimmer sets it again.
     */
    var mShowShimmer = true
    /**
     * True only while a running shimmer was stopped because the view became non-visible.
     */
    var mStoppedShimmerBecauseVisibility = false

    init {
        // Clears the no-draw flag that ViewGroup sets by default, so the view is treated as one
        // that draws itself.
        setWillNotDraw(false)
        // Lets the drawable's invalidations reach this view; verifyDrawable below must accept it
        // for them to take effect.
        mShimmerDrawable.callback = this

        if (attrs == null) {
            applyShimmer(Shimmer.Builder().build())
        } else {
            val a = context.obtainStyledAttributes(attrs, R.styleable.ShimmerConstraintLayout, 0, 0)

            try {
                // The alpha-highlight builder is chosen only when the attribute is present and
                // true; in every other case the default builder is used.
                val builder =
                    if (a.hasValue(R.styleable.ShimmerConstraintLayout_alphaHighlight) && a.getBoolean(R.styleable.ShimmerConstraintLayout_alphaHighlight, false))
                        Shimmer.AlphaHighlight()
                    else
                        Shimmer.Builder()

                applyShimmer(
                    builder
                        .applyAttributes(a)
                        .build()
                )
            } finally {
                // The typed array is recycled even if reading the attributes throws.
                a.recycle()
            }
        }
    }

    val shimmer: Shimmer?
        get() = mShimmerDrawable.shimmer

    val isShimmerRunning: Boolean
        get() = mShimmerDrawable.isShimmering

    fun applyShimmer(shimmer: Shimmer?): ShimmerConstraintLayout {
        mShimmerDrawable.shimmer = shimmer

        if (shimmer?.clipToChildren == true) {
            // A clip-to-children shimmer makes the view render into a hardware layer using
            // mContentPaint. Otherwise any layer is removed.
            setLayerType(LAYER_TYPE_HARDWARE, mContentPaint)
        } else {
            setLayerType(LAYER_TYPE_NONE, null)
        }

        // Returns the layout so calls can be chained.
        return this
    }


    fun startShimmer() {
        // Does nothing while detached; once attached, onAttachedToWindow calls maybeStartShimmer
        // instead.
        if (isAttachedToWindow) mShimmerDrawable.startShimmer()
    }

    fun stopShimmer() {
        // Clearing the flag stops an explicitly stopped shimmer from being restarted when the view
        // becomes visible again.
        mStoppedShimmerBecauseVisibility = false
        mShimmerDrawable.stopShimmer()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mShimmerDrawable.maybeStartShimmer()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Detaching goes through stopShimmer, which also clears the visibility flag.
        stopShimmer()
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        // Painted after the children so the shimmer lies on top of them.
        if (mShowShimmer) mShimmerDrawable.draw(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Bounds are reset on every layout to cover the whole view in its own coordinates.
        mShimmerDrawable.setBounds(0, 0, this.width, this.height)
    }

    override fun verifyDrawable(who: Drawable): Boolean {
        return super.verifyDrawable(who) || who === mShimmerDrawable
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // On older Android versions View's constructor calls this for a visibility set in the
        // layout, before this class's fields are initialised.
        @Suppress("SENSELESS_COMPARISON")
        if (mShimmerDrawable == null) return
        // Example: a running shimmer stops when the view turns GONE and sets the flag, then
        // restarts when the view turns VISIBLE. If the shimmer was already stopped before hiding,
        // the flag stays false and nothing restarts.
        if (visibility != VISIBLE) {
            if (isShimmerRunning) {
                stopShimmer()
                mStoppedShimmerBecauseVisibility = true
            }
        } else if (mStoppedShimmerBecauseVisibility) {
            mShimmerDrawable.maybeStartShimmer()
            mStoppedShimmerBecauseVisibility = false
        }
    }

    fun setShowShimmer(start:Boolean) {
        // The drawing switch is set whatever the argument is; start only decides whether the
        // animation is started as well.
        mShowShimmer = true
        if (start) {
            startShimmer()
        }
        invalidate()
    }

    fun hideShimmer() {
        stopShimmer()
        mShowShimmer = false
        // Invalidating clears the last painted shimmer frame from the screen.
        invalidate()
    }

    fun setStaticAnimationProgress(progress: Float) {
        // Hands the value to the drawable unchanged.
        mShimmerDrawable.staticAnimationProgress = progress
    }
}
