/*
 * Draws a rotating arc. A ValueAnimator moves the start angle from 0 to 360 once a second, without
 * end, and each update invalidates the drawable so draw runs again with the new angle. start, stop
 * and isRunning all defer to that animator.
 */
package loading

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.animation.LinearInterpolator

/** The loading spinner: a three-quarter ring turning once a second. */
class LoadingDrawable : Drawable(), Animatable {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 6f
        strokeCap = Paint.Cap.ROUND
        color = 0xFF2E7D32.toInt()
    }
    private val animator = ValueAnimator.ofFloat(0f, 360f).apply {
        duration = 1000
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        addUpdateListener { invalidateSelf() }
    }

    override fun draw(canvas: Canvas) {
        // Insetting by the full stroke width keeps the rounded stroke inside the bounds. For
        // example, 100x100 bounds give a ring running from 6 to 94 on each axis.
        val ring = RectF(bounds).apply { inset(paint.strokeWidth, paint.strokeWidth) }
        // At 250 ms the start angle is 90, so the 270-degree sweep covers 90 to 360.
        canvas.drawArc(ring, animator.animatedValue as Float, 270f, false, paint)
    }

    override fun start() = animator.start()
    override fun stop() = animator.cancel()
    override fun isRunning() = animator.isRunning
    override fun setAlpha(alpha: Int) { paint.alpha = alpha }
    override fun setColorFilter(colorFilter: ColorFilter?) { paint.colorFilter = colorFilter }
    @Deprecated("Deprecated in Java")
    override fun getOpacity() = PixelFormat.TRANSLUCENT
}
