/*
 * Checks the member-gated recitation screens, with 1000 ms media clips and the SDK started before
 * each test. start() builds any activity from an explicit intent that a lambda can add extras to,
 * tapRow() clicks view n inside a row's holder, and next() pops the activity the screen last
 * started. For a non-member, a tap on a locked item must start some screen other than the video;
 * member() then changes the saved login so the same tap goes through.
 */
package com.welvalio.alphabet.Activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.ralbenex.accountservices.moudle.v2.UserData
import com.welvalio.alphabet.App
import com.welvalio.alphabet.R
import com.welvalio.alphabet.frg.PoetryFragment
import com.welvalio.alphabet.frg.TextDetailsFragment
import device.DeviceInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import java.time.Duration

/** The screens behind the membership gate: hub, classics list, poems, voice book. */
@RunWith(RobolectricTestRunner::class)
class RecitationGatedTest {
    @Before
    fun setUp() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        App.preInitSdk()
        App.initSdk()
    }

    /** Membership as the server would answer it: set by the test alone. */
    private fun member() = DeviceInfo.saveLoginData(UserData(uid = "1", isMember = true))

    /**
     * The reified T lets one helper build the intent and controller for any activity class; the
     * intent lambda runs on the new intent before setup, for example to put a type extra.
     */
    private inline fun <reified T : Activity> start(intent: Intent.() -> Unit = {}): T =
        Robolectric.buildActivity(T::class.java, Intent(ApplicationProvider.getApplicationContext(), T::class.java).apply(intent)).setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Taps the clickable part (R.id.n) of a list row. */
    private fun tapRow(a: Activity, list: Int, row: Int) {
        // The row must already be attached: findViewHolderForAdapterPosition returns null for a
        // row that is not, and the !! then throws.
        a.findViewById<RecyclerView>(list).findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.n).performClick()
    }

    private fun next(a: Activity) = shadowOf(a).nextStartedActivity

    /** Whether the screen sent the user to the membership page (any screen but the video). */
    private fun memberPageOpened(a: Activity) = next(a)?.component?.className.let { it != null && it != VideoActivity::class.java.name }

    @Test
    fun hubOpensEachEntry() {
        val a = start<Recitation>()
        val opened = listOf(a.binding.f, a.binding.d, a.binding.c, a.binding.e, a.binding.g).map {
            it.performClick()
            // Each entry is recorded as the started class's simple name followed by its item
            // extra, or -1 when the extra is absent; for example, item 1 on Recitation2 gives
            // 'Recitation21'.
            next(a).let { i -> i.component!!.shortClassName.substringAfterLast('.') + i.getIntExtra("item", -1) }
        }
        assertEquals(listOf("NewRecitation2-1", "Recitation21", "Recitation22", "Recitation23", "PoetryActivity-1"), opened)
    }

    @Test
    fun classicsRowsGateAndFullText() {
        val a = start<NewRecitation2>()
        tapRow(a, R.id.g, 1)
        // Row 1 is free and passes R.raw.w0 as its path; row 2 is gated until member() runs, then
        // passes R.raw.x0.
        assertEquals(R.raw.w0, next(a).getIntExtra("path", 0))
        tapRow(a, R.id.g, 2)
        assertTrue(memberPageOpened(a))
        member()
        tapRow(a, R.id.g, 2)
        assertEquals(R.raw.x0, next(a).getIntExtra("path", 0))

        a.findViewById<View>(R.id.h).performClick()
        // Idles so the fragment transaction commits before container F is looked up.
        idle()
        val text = a.supportFragmentManager.findFragmentById(R.id.F) as TextDetailsFragment
        assertEquals(a.getString(R.string.M7), text.binding.textView.text.toString())
        text.binding.imageView.performClick()
        idle()
        // Clicking the fragment's image view removes the text fragment from container F.
        assertNull(a.supportFragmentManager.findFragmentById(R.id.F))

        val other = start<NewRecitation2> { putExtra("type", 1) } // the other list's title opens
        assertEquals(other.getString(R.string.i), other.findViewById<TextView>(R.id.f).text.toString())
    }

    @Test
    fun poemOpensWithLinesLockedForNonMembersAndPlays() {
        val a = start<PoetryActivity>()
        // The list holds 30 poems; row 1 opens poem 2, whose title, author and first line fill the
        // fragment.
        assertEquals(30, a.findViewById<RecyclerView>(R.id.f).adapter!!.itemCount)
        tapRow(a, R.id.f, 1)
        idle()
        val poem = a.supportFragmentManager.findFragmentById(R.id.G) as PoetryFragment
        val b = poem.binding
        assertEquals(listOf("古诗2", "作者2", "古诗2 第一句"), listOf(b.textView3, b.textView4, b.textView2).map { it.text.toString() })
        assertEquals(View.VISIBLE, b.cardView.visibility)
        // For a non-member, checking the third line's button opens the member page, and the check
        // falls back to the first button.
        b.radioButton3.isChecked = true
        assertTrue(memberPageOpened(a))
        assertTrue(b.radioButton1.isChecked)
        member()
        b.radioButton3.isChecked = true
        assertEquals("古诗2 第三句", b.textView2.text.toString())
        b.imageView2.performClick()
        // The play image puts the fragment's player into the started state.
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(poem.player).state)
    }

    @Test
    fun voiceBookFirstClipFreeOthersForMembers() {
        val a = start<VoiceBookActivity>()
        fun tap(row: Int) = a.binding.recyclerView.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        tap(0)
        assertEquals(0, a.audioListAdapter.selectedPosition)
        // the clip ends; a tap on the same row plays it again
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        tap(0)
        assertEquals(0, a.audioListAdapter.selectedPosition)
        // For a non-member, row 1 opens the member page and leaves the current position at 0.
        tap(1)
        assertTrue(memberPageOpened(a))
        assertEquals(0, a.currentPosition)
        member()
        tap(1)
        assertEquals(1, a.audioListAdapter.selectedPosition)
    }
}
