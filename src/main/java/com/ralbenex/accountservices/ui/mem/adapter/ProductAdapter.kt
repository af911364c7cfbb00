package com.ralbenex.accountservices.ui.mem.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import androidx.core.content.ContextCompat
import com.ralbenex.accountservices.logic.viewCtl.mem.BaseProductAdapter
import com.ralbenex.accountservices.moudle.v2.ProductDataV2
import com.ralbenex.accountservices.ui.R
import utils.ProductCardUtils

/**
 * Unselected items get a white fill and no border; only a selected item gets the R.color.b fill
 * and a 4dp stroke.
 */
class ProductAdapter(context: Context, data: MutableList<ProductDataV2>) :
    BaseProductAdapter(data = data) {
    override fun getNormalBgColor(): Int = Color.WHITE

    override fun getNormalStrokeWidth(): Int = 0

    override fun getSelectedBgColor(): Int = ContextCompat.getColor(context, R.color.mem_selected_bg)

    override fun getStrokeColor(): ColorStateList = ContextCompat.getColorStateList(context, R.color.mem_stroke)!!

    override fun getSelectedStrokeWidth(): Int = ProductCardUtils.dp2px(4, context).toInt()
}
