/*
 * Implements the carousel's HintView as a centred horizontal row of round dots. initView rebuilds
 * one dot per page, and setCurrent recolours every dot that exists, so it paints nothing before
 * initView.
 */
package widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.jude.rollviewpager.HintView

/** The carousel's row of dots: one per page, the current one in focusColor, the others in normalColor. */
class PointHintView(context: Context, private val focusColor: Int, private val normalColor: Int) :
    LinearLayout(context), HintView {

    init {
        gravity = Gravity.CENTER
    }

    override fun initView(length: Int) {
        removeAllViews()
        // Dots are 8 dp square; at density 2 that is 16 px, with 8 px side margins and 16 px top
        // and bottom margins.
        val size = (8 * resources.displayMetrics.density).toInt()
        repeat(length) {
            addView(View(context), LayoutParams(size, size).apply { setMargins(size / 2, size, size / 2, size) })
        }
        setCurrent(0)
    }

    override fun setCurrent(current: Int) {
        for (i in 0 until childCount) {
            // Each call gives every dot a fresh oval, so only the dot at current keeps focusColor.
            getChildAt(i).background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(if (i == current) focusColor else normalColor)
            }
        }
    }
}
