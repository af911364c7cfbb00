package com.ralbenex.accountservices.ui.mem.adapter

import Z0.b_2
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import androidx.core.content.ContextCompat
import com.ralbenex.accountservices.logic.viewCtl.mem.BaseProductAdapter
import com.ralbenex.accountservices.moudle.v2.ProductDataV2
import com.ralbenex.accountservices.ui.R

/**
 * Unselected items get a white fill and no border; only a selected item gets the R.color.b fill
 * and a b_2.a(4, context) stroke.
 */
class ProductAdapter(val context: Context, data: MutableList<ProductDataV2>) :
    BaseProductAdapter(data = data) {
    override val normalBgColor: Int
        get() = Color.WHITE

    override val normalStrokeWidth: Int
        get() = 0

    override val selectedBgColor: Int
        get() = ContextCompat.getColor(context, R.color.b)

    override val strokeColor: ColorStateList
        get() = ContextCompat.getColorStateList(context, R.color.a)!!

    override val selectedStrokeWidth: Int
        get() = b_2.a(4, context).toInt()
}
