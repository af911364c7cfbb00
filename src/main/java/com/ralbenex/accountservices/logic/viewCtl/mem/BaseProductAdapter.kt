/*
 * Base RecyclerView adapter for single-selection product cards. Each full bind sizes the item,
 * fills its texts and tag, styles the card from its selection state, and may highlight the
 * subtitle, while payload binds only restyle the card. Empty ProductDataV2 items render as shimmer
 * skeletons and are reported to the click interceptor. Subclasses supply stroke and background
 * styling through abstract hooks and may override text colors, tag tint, width and detail binding.
 */
package com.ralbenex.accountservices.logic.viewCtl.mem

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.annotation.Dimension
import androidx.recyclerview.widget.RecyclerView
import com.ralbenex.accountservices.logic.R
import com.ralbenex.accountservices.moudle.v2.ProductDataV2
import com.ralbenex.commonbase.recyclerview.RadioBaseQuickAdapter
import com.ralbenex.commonbase.ui.shimmer.ShimmerConstraintLayout
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.card.MaterialCardView
import core.CoreManager
import log.Logger
import utils.ProductCardUtils

/**
 *  会员页面卡片样式Adapter，可用于继承或参照设置选中样式等。
 */
abstract class BaseProductAdapter(
    resLayout: Int = R.layout.item_product_card,
    data: MutableList<ProductDataV2>? = null,
) : RadioBaseQuickAdapter<ProductDataV2, BaseViewHolder>(resLayout, data) {

    // 屏幕宽度
    private val screenWidth = ScreenUtils.getScreenWidth()

    // item 宽度
    private var itemWidth = 0

    init {
        // Reports empty placeholder items to the base adapter's click interceptor, so skeleton
        // cards count as intercepted.
        onItemClickInterceptor = { _, position -> getItem(position).isEmpty() }
    }

    /**
     * item 宽度（dp）
     */
    open fun getItemDpWidth(): Int {
        // Default target width of 120dp; applyItemWidth converts it to pixels and uses it as the
        // minimum card width.
        return 120
    }

    /**
     * 加载每个子item数据
     */
    open fun bindDetails(holder: BaseViewHolder, item: ProductDataV2) {

        val skeleton = holder.getView<ShimmerConstraintLayout>(R.id.shimmer_layout)
        // Placeholder items only show the shimmer and return early, leaving the text views and tag
        // untouched.
        if (item.isEmpty()) {
            skeleton.setShowShimmer(true)
            return
        } else {
            skeleton.hideShimmer()
        }

        holder.setVisible(R.id.tv_sub_title, !item.subTitle.isNullOrEmpty())
            .setText(R.id.tv_subject, item.subject)
            .setText(R.id.tv_title, item.title?.let { ProductCardUtils.transform(it) })
            .setText(R.id.tv_sub_title, item.subTitle?.let { ProductCardUtils.transform(it.toString()) })

        // The tag prefers the discount's supDesc when the item has a discount and that text is
        // non-blank; a blank discount supDesc falls back to the item's own supDesc.
        val discountSupDesc = if (item.isHasDiscount && null != item.discount) {
            item.discount?.supDesc.takeIf { !it.isNullOrBlank() } ?: item.supDesc
        } else {
            item.supDesc
        }
        holder.setVisible(R.id.tv_tag, !discountSupDesc.isNullOrBlank())
            .setText(R.id.tv_tag, discountSupDesc)

    }

    /**
     * 设置Card属性
     */
    fun bindCard(holder: BaseViewHolder, item: ProductDataV2) {
        val card = holder.getView<MaterialCardView>(R.id.card_product)

        // Background, selected flag and stroke width all follow isSelected at the holder's
        // absolute adapter position, so a payload rebind after a selection change updates them
        // together.
        card.setCardBackgroundColor(
            if (isSelected(holder.absoluteAdapterPosition)) getSelectedBgColor() else getNormalBgColor()
        )
        card.isSelected = isSelected(holder.absoluteAdapterPosition)
        card.strokeWidth =
            if (isSelected(holder.absoluteAdapterPosition)) getSelectedStrokeWidth() else getNormalStrokeWidth()
        card.setStrokeColor(getStrokeColor())

        // 可选：也可让子类自定义
        getSubTitleColor()?.let { holder.getView<TextView>(R.id.tv_sub_title).setTextColor(it) }
        // A null from these hooks leaves the layout's existing colors in place.
        getTitleColor()?.let { holder.getView<TextView>(R.id.tv_title).setTextColor(it) }
        getSubjectColor()?.let { holder.getView<TextView>(R.id.tv_subject).setTextColor(it) }
        // 标签 tag
        getTagTint()?.let { holder.getView<View>(R.id.tv_tag).backgroundTintList = it }
    }

    /**
     * 更新 item 宽度。
     * 此函数如果背景样式变换（卡片样式等）可以尝试修改如 getItemDpWidth 或者定值屏幕分成5份等。
     */
    open fun applyItemWidth(holder: BaseViewHolder, item: ProductDataV2) {
        // The width is computed on the first bind and reused for every later item.
        if (itemWidth == 0) {
            // 计算单个 item 的宽度
            val iwp = ProductCardUtils.dp2px(getItemDpWidth(), context)
            var divisor = 5
            // Lowers the divisor until divisor + 0.5 cards of at least iwp fit across the screen.
            // With a 1080px screen and iwp 360, 1080/5.5, 1080/4.5 and 1080/3.5 are all too small,
            // so the divisor stops at 2 and itemWidth is 1080/2.5 = 432.
            while (screenWidth / (divisor + 0.5) < iwp) {
                divisor--
            }
            itemWidth = (screenWidth / (divisor + 0.5)).toInt()
            Logger.d("convert: $screenWidth  $iwp  $itemWidth  $divisor")
        }

        // 设置 item 宽度
        val params = holder.itemView.layoutParams as RecyclerView.LayoutParams
        params.width = itemWidth
    }

    /**
     * The highlight step runs after bindCard, so it overrides any subtitle color set through
     * getSubTitleColor.
     */
    override fun convert(holder: BaseViewHolder, item: ProductDataV2) {
        // 计算单个 item 的宽度
        applyItemWidth(holder, item)
        bindDetails(holder, item)
        bindCard(holder, item)
        // 开启副标题高亮时，非空副标题使用高亮背景和白色文字
        if (CoreManager.getInstance().getUiConfig().isHighlightSubTitle()) {
            val subTitleView = holder.getView<TextView>(R.id.tv_sub_title)
            // Checks the bound text rather than the item, so empty or blank subtitles keep their
            // normal styling.
            if (subTitleView.text.toString().isNotBlank()) {
                subTitleView.setBackgroundColor(context.resources.getColor(R.color.sub_title_highlight_bg))
                subTitleView.setTextColor(Color.WHITE)
            }
        }
    }

    /**
     * Partial payload updates skip text binding and only reapply the selection-dependent card
     * styling.
     */
    override fun convert(holder: BaseViewHolder, item: ProductDataV2, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        bindCard(holder, item)
    }

    // -----【可重写的样式钩子】-----

    /** 描边颜色（selector） */
    abstract fun getStrokeColor(): ColorStateList

    /** 标签 tag 背景着色 */
    open fun getTagTint(): ColorStateList? = null

    /** 选中时描边宽度 */
    @Dimension
    abstract fun getSelectedStrokeWidth(): Int

    /** 非选中时描边宽度 */
    @Dimension
    abstract fun getNormalStrokeWidth(): Int

    /** 选中时背景色 */
    abstract fun getSelectedBgColor(): Int

    /** 非选中时背景色 */
    abstract fun getNormalBgColor(): Int

    // 下面三个默认 null，表示不改，由子类按需重写
    open fun getSubTitleColor(): ColorStateList? = null
    open fun getTitleColor(): ColorStateList? = null
    open fun getSubjectColor(): ColorStateList? = null
}
