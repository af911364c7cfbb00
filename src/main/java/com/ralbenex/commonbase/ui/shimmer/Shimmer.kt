package com.ralbenex.commonbase.ui.shimmer

import android.content.res.TypedArray
import com.ralbenex.commonbase.R

/**
 * Settings of a shimmer: a light band that sweeps across the view. With [clipToChildren] the band
 * fades the children's own pixels (alpha highlight); otherwise it is drawn over them.
 */
class Shimmer private constructor(builder: Builder) {
    val clipToChildren = builder.clipToChildren
    val autoStart = builder.autoStart
    val durationMillis = 1000L

    open class Builder {
        internal var clipToChildren = false
        internal var autoStart = true

        fun applyAttributes(a: TypedArray): Builder = apply {
            autoStart = a.getBoolean(R.styleable.ShimmerConstraintLayout_autoStart, autoStart)
        }

        fun build() = Shimmer(this)
    }

    class AlphaHighlight : Builder() {
        init {
            clipToChildren = true
        }
    }
}
