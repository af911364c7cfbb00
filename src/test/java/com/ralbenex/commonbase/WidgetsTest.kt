/*
 * Exercises three shared widgets under Robolectric inside one demo activity built for each test:
 * the shimmer layout's running state as visibility, attributes and explicit calls change it, the
 * single-choice list adapter's selection as rows are clicked, and the size span that the HTML tag
 * handler produces. The list test idles the main looper after each change, so RecyclerView has
 * laid out its rows and posted click work has run before any assertion reads the selection.
 */
package com.ralbenex.commonbase

import android.os.Looper
import android.text.Html
import android.text.style.AbsoluteSizeSpan
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralbenex.commonbase.recyclerview.RadioBaseQuickAdapter
import com.ralbenex.commonbase.ui.shimmer.ShimmerConstraintLayout
import com.ralbenex.commonbase.utils.HtmlFontSizeTagHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WidgetsTest {
    /**
     * Built and set up once per test instance; each test replaces the content view with the widget
     * it checks.
     */
    private val activity = Robolectric.buildActivity(DemoActivity::class.java).setup().get()
    /**
     * Runs every task queued on the main looper, so layout passes and posted work finish before
     * the next assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun shimmerStartsOnAttachAndStops() {
        val layout = ShimmerConstraintLayout(activity, null)
        // no idling here: Robolectric turns an infinite animation into one that ends
        activity.setContentView(layout)
        assertTrue(layout.isShimmerRunning)
        // Hiding the layout stops the shimmer, and showing it again restarts it without a new
        // startShimmer() call.
        layout.visibility = View.GONE
        assertFalse(layout.isShimmerRunning)
        layout.visibility = View.VISIBLE
        assertTrue(layout.isShimmerRunning)
        layout.hideShimmer()
        assertFalse(layout.isShimmerRunning)
        layout.setShowShimmer(true)
        assertTrue(layout.isShimmerRunning)

        // autoStart="false" from the layout's attributes: it waits for startShimmer()
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.autoStart, "false").build()
        val waiting = ShimmerConstraintLayout(activity, attrs)
        activity.setContentView(waiting)
        assertFalse(waiting.isShimmerRunning)
        waiting.startShimmer()
        assertTrue(waiting.isShimmerRunning)
    }

    @Test
    fun radioAdapterKeepsOneItemSelected() {
        val adapter = object : RadioBaseQuickAdapter<String, BaseViewHolder>(
            android.R.layout.simple_list_item_1, mutableListOf("a", "b", "c")
        ) {
            override fun convert(holder: BaseViewHolder, item: String) {
                holder.setText(android.R.id.text1, item)
            }
        }
        adapter.setOnItemClickListener { _, _, _ -> }
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        list.adapter = adapter
        activity.setContentView(list)
        idle()
        // Clicks the item view of row i, then idles so the selection update has run before
        // selected() reads it; the holder exists only because the idle() above laid the list out.
        fun click(i: Int) { list.findViewHolderForAdapterPosition(i)!!.itemView.performClick(); idle() }
        fun selected() = (0..2).filter { adapter.isSelected(it) }

        click(1)
        assertEquals(listOf(1), selected())
        click(2)
        assertEquals(listOf(2), selected())
        assertEquals("c", adapter.getSelectedItem())
        // A second click on the row already selected keeps it selected while canDeselect is unset.
        click(2)
        assertEquals(listOf(2), selected())
        // The interceptor returns true for position 0, and the click on row 0 then leaves row 2
        // selected, so a true result blocks the change.
        adapter.onItemClickInterceptor = { _, position -> position == 0 }
        click(0)
        assertEquals(listOf(2), selected())
        // With canDeselect set, clicking the selected row clears it, leaving no selected item and
        // a null getSelectedItem().
        adapter.canDeselect = true
        click(2)
        assertEquals(emptyList<Int>(), selected())
        assertNull(adapter.getSelectedItem())
    }

    @Test
    fun fontSizeTagSizesItsText() {
        // The text comes out as 'aBIGbc', so the one absolute-size span over BIG must cover
        // offsets 1 to 4, with size 30 in dip; the plain bold tag must add no size span.
        val html = "<ContentHandlerReplacementTag/>a<fontsize size=\"30\">BIG</fontsize>b<b>c</b>"
        val text = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, null, HtmlFontSizeTagHandler("fontsize"))
        assertEquals("aBIGbc", text.toString())
        val span = text.getSpans(0, text.length, AbsoluteSizeSpan::class.java).single()
        assertEquals(30, span.size)
        assertTrue(span.dip)
        assertEquals(1, text.getSpanStart(span))
        assertEquals(4, text.getSpanEnd(span))
    }
}
