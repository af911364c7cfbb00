package utils

import android.content.Context
import richtext.toRichText

/** Product-card helpers: dp to px, and a product's marked-up title to display text. */
object ProductCardUtils {
    fun dp2px(dp: Int, context: Context): Float = dp * context.resources.displayMetrics.density

    fun transform(text: String): CharSequence = toRichText(text)
}
