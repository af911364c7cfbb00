/*
 * Draws a horizontal gradient band over its bounds and slides it from left to right while an
 * endlessly repeating animator runs. Each animator tick invalidates the drawable, and draw then
 * shifts the shader by the animator's fraction, or by staticAnimationProgress when that is set.
 * Setting shimmer rebuilds the blend mode, the duration and the gradient. A bounds change rebuilds
 * the gradient for the new width. startShimmer does nothing until the drawable has a callback.
 */
package shimmer

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.Drawable
import com.ralbenex.commonbase.ui.shimmer.Shimmer

/** Draws the sweeping band of its [shimmer]; the band moves while the shimmer runs. */
class ShimmerDrawable : Drawable() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val matrix = Matrix()
    /**
     * The animator supplies only a 0 to 1 fraction and triggers redraws; draw reads the fraction
     * itself.
     */
    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        repeatCount = ValueAnimator.INFINITE
        addUpdateListener { invalidateSelf() }
    }

    var shimmer: Shimmer? = null
        set(value) {
            field = value
            // With DST_IN, what is already drawn is kept only as far as the band's alpha, so the
            // band masks the content under it rather than painting over it.
            paint.xfermode = if (value?.clipToChildren == true) PorterDuffXfermode(PorterDuff.Mode.DST_IN) else null
            // With no shimmer set, one sweep takes 1000 ms.
            animator.duration = value?.durationMillis ?: 1000L
            updateShader()
            invalidateSelf()
        }

    /** A fixed position of the band, 0 to 1; below 0 the running animation places it. */
    var staticAnimationProgress = -1f
        set(value) {
            field = value
            invalidateSelf()
        }

    val isShimmering: Boolean
        get() = animator.isStarted

    fun startShimmer() {
        // Without a callback, invalidateSelf reaches no view, so the animator would tick without
        // anything being redrawn.
        if (!isShimmering && callback != null) animator.start()
    }

    fun stopShimmer() = animator.cancel()

    /** Starts when the shimmer says to start by itself. */
    fun maybeStartShimmer() {
        if (shimmer?.autoStart == true) startShimmer()
    }

    override fun onBoundsChange(bounds: Rect) = updateShader()

    private fun updateShader() {
        val s = shimmer ?: return
        val w = bounds.width().toFloat()
        // The edge and middle colours depend only on clipToChildren and are placed at the left
        // edge, the centre and the right edge of a gradient as wide as the bounds.
        val (edge, middle) = if (s.clipToChildren) 0x4DFFFFFF to -0x1 else 0x00FFFFFF to 0x80FFFFFF.toInt()
        // At zero width there is no shader, and draw then returns without drawing.
        paint.shader = if (w <= 0f) null
        else LinearGradient(0f, 0f, w, 0f, intArrayOf(edge, middle, edge), null, Shader.TileMode.CLAMP)
    }

    override fun draw(canvas: Canvas) {
        val shader = paint.shader ?: return
        val progress = if (staticAnimationProgress >= 0f) staticAnimationProgress else animator.animatedFraction
        // With a width of 200: progress 0 shifts the band by -200 (fully off to the left), 0.5 by
        // 0 (centred), and 1 by +200. CLAMP extends the edge colour outside the band.
        matrix.setTranslate((progress * 2 - 1) * bounds.width(), 0f)
        shader.setLocalMatrix(matrix)
        canvas.drawRect(bounds, paint)
    }

    override fun setAlpha(alpha: Int) {}
    override fun setColorFilter(colorFilter: ColorFilter?) {}
    @Deprecated("Deprecated in Java")
    override fun getOpacity() = PixelFormat.TRANSLUCENT
}
