/*
 * Walks each pinyin screen under Robolectric: the chart, letter tracing, the card strip, the
 * literacy lists, tone rules, the quiz, and the tracing view on its own. start() gives every test
 * a non-member start-up and makes each media clip 1000 ms long, so players start and finish under
 * looper time. Helpers tap list rows by their text, make the user a member part-way through, check
 * the member offer dialog, and run a buy to its cancelled end. Only the purchase test starts the
 * local server and signs in.
 */
package com.welvalio.alphabet.Activity

import android.app.Activity
import android.graphics.Point
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import account.ui.await
import androidx.recyclerview.widget.RecyclerView
import api.LoginApi
import api.VerifyApi
import com.ralbenex.accountservices.logic.web.servicesdesc.MbServiceDescAct
import com.ralbenex.accountservices.moudle.v2.UserData
import com.welvalio.alphabet.App
import com.welvalio.alphabet.R
import com.welvalio.alphabet.view.WriteView
import device.DeviceInfo
import kotlinx.coroutines.runBlocking
import localserver.AccountRoutes
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The pinyin learning screens, each job as the app runs it. */
@RunWith(RobolectricTestRunner::class)
class PinyinScreensTest {
    /** The app's start-up (a new user: a non-member), and media info for the clips. */
    @Before
    fun start() {
        App.preInitSdk()
        // MediaInfo(1000, 0) gives every data source a 1000 ms length with no preparation delay,
        // so a clip plays out after one second of idle time.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
    }

    /** Taps the row of a list whose text view (c0 unless named) shows the given text (the row's own listener, else the text's). */
    private fun tapRow(list: RecyclerView, text: String, textId: Int = R.id.c0) {
        // Measures the list and lays it out in a 1000 by 2000 box so that it attaches child views;
        // without a layout pass childCount can be zero and no row is found.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        // Only attached rows are searched, so the wanted text must belong to a row inside the
        // 2000-pixel height.
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(textId).text == text }
        (if (row.hasOnClickListeners()) row else row.findViewById<TextView>(textId)).performClick()
    }

    /**
     * Saves a member login locally; the screens read the user as a member on their next gated tap.
     */
    private fun member() = DeviceInfo.saveLoginData(UserData(token = "t", uid = "1", isMember = true))

    /** Shows the member offer and its service-description link; closes it with the given button. */
    private fun Activity.offerLinksTheServiceDescription(descId: Int, closeId: Int) {
        val offer = ShadowDialog.getLatestDialog()
        assertTrue(offer.isShowing)
        offer.findViewById<View>(descId).performClick()
        // The description link must start MbServiceDescAct; nextStartedActivity consumes that
        // entry.
        assertEquals(MbServiceDescAct::class.java.name, shadowOf(this).nextStartedActivity.component!!.className)
        offer.findViewById<View>(closeId).performClick()
        assertFalse(offer.isShowing)
    }

    /** Taps the offer's buy: products, order, Alipay's stand-in answers unpaid, the user stays a non-member. */
    private fun buyIsCancelled(buyId: Int) {
        // Clears earlier toasts, so the wait cannot succeed on a toast left by an earlier buy.
        ShadowToast.reset()
        ShadowDialog.getLatestDialog().findViewById<View>(buyId).performClick()
        // Waits for the expected toast, then asserts it again so that a wait that timed out still
        // fails here.
        await { ShadowToast.getTextOfLatestToast() == "支付取消" }
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast())
        assertFalse(DeviceInfo.isMember())
    }

    @Test
    fun chartPlaysFinalsAndLocksInitialsAndSyllablesForNonMembers() {
        val chart = Robolectric.buildActivity(AlphabetForm::class.java).setup().get()
        tapRow(chart.binding.formList, "啊", R.id.t1)
        // Keeps the first player, so the test can check it has ended once another row plays.
        val first = chart.mediaPlayer!!
        assertTrue(first.isPlaying)
        tapRow(chart.binding.formList, "噢", R.id.t1)
        assertTrue(chart.mediaPlayer!!.isPlaying)
        // Tapping a second final ends the first player rather than leaving two playing.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).state)
        // For a non-member both cards show the member offer, and the list keeps its 24 rows.
        for (card in listOf(chart.binding.cardFirst, chart.binding.cardSecond)) {
            card.performClick()
            chart.offerLinksTheServiceDescription(R.id.C, R.id.B)
        }
        assertEquals(24, chart.binding.formList.adapter!!.itemCount)
        member()
        chart.binding.cardFirst.performClick()
        // As a member, the first card switches the list to 23 rows and the second card switches it
        // to 16.
        assertEquals(23, chart.binding.formList.adapter!!.itemCount)
        tapRow(chart.binding.formList, "织", R.id.t1)
        assertTrue(chart.mediaPlayer!!.isPlaying)
        chart.binding.cardSecond.performClick()
        assertEquals(16, chart.binding.formList.adapter!!.itemCount)
    }

    @Test
    fun tracingNextPreviousResetAndTheSecondSetForMembers() {
        val write = Robolectric.buildActivity(WriteActivity::class.java).setup().get().binding
        assertEquals(View.INVISIBLE, write.fifthImageView.visibility) // no previous letter
        // Two forward taps and one back tap leave the index at 1.
        write.sixthImageView.performClick()
        write.sixthImageView.performClick()
        write.fifthImageView.performClick()
        assertEquals(1, write.writeView.index)
        // For a non-member the tap shows the offer and leaves the index unchanged at 1.
        write.firstTextView.performClick()
        (write.root.context as Activity).offerLinksTheServiceDescription(R.id.pay_service_desc, R.id.pay_cancel)
        assertEquals(1, write.writeView.index)
        member()
        write.firstTextView.performClick()
        // As a member, the second set's first index plus 22 forward taps reaches 46, where the
        // forward button is hidden.
        repeat(22) { write.sixthImageView.performClick() }
        assertEquals(46, write.writeView.index) // the last letter of the second set
        assertEquals(View.INVISIBLE, write.sixthImageView.visibility)
        write.secondTextView.performClick()
        assertEquals(0, write.writeView.index)
    }

    @Test
    fun chartAndTracingOffersBuyThroughThePaymentChain() {
        // Starts the local server and signs in with the code it issued, then runs a cancelled buy
        // from the chart offer and from the tracing offer, each through its own buy button.
        LocalServer.start()
        runBlocking {
            VerifyApi.verify("86", "13900000111", 6)
            DeviceInfo.saveLoginData(LoginApi.loginWithCode(AccountRoutes.lastCode("13900000111"), "13900000111", "86").getOrThrow().data!!)
        }
        Robolectric.buildActivity(AlphabetForm::class.java).setup().get().binding.cardFirst.performClick()
        buyIsCancelled(R.id.A)
        Robolectric.buildActivity(WriteActivity::class.java).setup().get().binding.firstTextView.performClick()
        buyIsCancelled(R.id.pay_confirm)
    }

    @Test
    fun cardsFillFromTheThumbnailStrip() {
        val card = Robolectric.buildActivity(AlphabetCard::class.java).setup().get()
        val strip = card.binding.cardList
        assertEquals(63, strip.adapter!!.itemCount)
        for ((position, text) in listOf(2 to "é", 10 to "ōu", 11 to "niú", 59 to "yuán", 62 to "yīng")) {
            // Scrolls, then measures and lays out the strip in a 1000 by 100 box, so the holder at
            // position is attached before its image is clicked; each pair gives the position and
            // the text the large card must then show.
            strip.scrollToPosition(position)
            strip.measure(0, 0)
            strip.layout(0, 0, 1000, 100)
            strip.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.item_image).performClick()
            assertEquals(text, card.binding.upperCaseText.text)
        }
        // The hint left after the loop belongs to the last card clicked, at position 62.
        assertEquals("天上老鹰ying ying ying", card.binding.hintText.text)
    }

    @Test
    fun literacyCategoryGroupCharacterDetail() {
        val screen = Robolectric.buildActivity(Recongize::class.java).setup().get()
        tapRow(screen.binding.firstRecyclerView, "社会")
        tapRow(screen.binding.secondRecyclerView, "词语")
        // Choosing a category and then a group fills the third list with 10 characters.
        assertEquals(10, screen.binding.thirdRecyclerView.adapter!!.itemCount)
        tapRow(screen.binding.thirdRecyclerView, "享")
        val intent = shadowOf(screen).nextStartedActivity
        // The detail screen receives the type extra '237' for this character, and Recongize2 is
        // built from that same intent.
        assertEquals("237", intent.getStringExtra("type"))
        val detail = Robolectric.buildActivity(Recongize2::class.java, intent).setup().get()
        assertEquals("享", detail.findViewById<TextView>(R.id.recongize2_character).text)
        assertEquals("xiǎng", detail.findViewById<TextView>(R.id.recongize2_pinyin).text)
    }

    @Test
    fun toneRulesPlayAndStopOnTabSwitchAndBack() {
        val controller = Robolectric.buildActivity(Rule::class.java).setup()
        val rule = controller.get()
        // The first page's tap starts its clip and puts the playing label in tv_voi.
        rule.ll_voi.performClick()
        val first = rule.mediaPlayer
        assertTrue(first.isPlaying)
        assertEquals("播放中", rule.tv_voi.text)
        rule.ll_voi.performClick() // a tap while playing changes nothing
        assertSame(first, rule.mediaPlayer)
        rule.binding.cf1.performClick() // another page: the first page's clip stops
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).state)
        assertEquals("点击播放", rule.tv_voi.text)
        rule.ll_bia.performClick()
        assertTrue(rule.mediaPlayer1.isPlaying)
        rule.binding.cf2.performClick()
        // Switching tabs again ends mediaPlayer1 and clears it to null.
        assertEquals(null, rule.mediaPlayer1)
        rule.ll_gao.performClick()
        assertTrue(rule.mediaPlayerof3.isPlaying)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // the clip ends
        // A player that finishes by itself is also cleared to null, so the next tap creates a new
        // one.
        assertEquals(null, rule.mediaPlayerof3)
        rule.ll_gao.performClick()
        val again = rule.mediaPlayerof3
        // The back press and the full teardown must end the player started last.
        rule.onBackPressed()
        controller.pause().stop().destroy()
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(again).state)
    }

    @Test
    fun quizScoresTimesAndKeepsRecords() {
        val game = Robolectric.buildActivity(Game::class.java).setup().get()
        assertEquals("第 1 / 10 题", game.binding.stepText.text)
        // Three seconds of looper time move the timer text to 3 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals("用时 3 秒", game.binding.timerText.text)
        game.binding.nextButton.performClick() // no answer yet: stays
        assertEquals("第 1 / 10 题", game.binding.stepText.text)
        for (i in 1..10) {
            val answer = game.answer
            if (i == 1) {
                // Round 1 picks the first option whose name is not the answer, so nine of ten
                // answers are right; the score shown before each next tap is (i - 1) * 10, for
                // example 90 in round 10.
                val wrong = (game.binding.optionList.adapter as com.welvalio.alphabet.Adapter.WordAdapter).data
                    .first { it.name != answer }.name
                tapRow(game.binding.optionList, wrong)
                assertEquals("答错了，正确答案是 $answer", game.binding.feedbackText.text)
            } else {
                tapRow(game.binding.optionList, answer)
            }
            assertEquals("得分 ${(i - 1) * 10}", game.binding.scoreText.text)
            game.binding.nextButton.performClick()
        }
        // After ten questions a result dialog shows, and the quiz starts again at question 1.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertEquals("第 1 / 10 题", game.binding.stepText.text) // a new round
        // A fresh Game reads back the one saved record, 90 points in 3 seconds, so records outlive
        // the activity.
        val again = Robolectric.buildActivity(Game::class.java).setup().get()
        val record = again.records().single()
        assertEquals("90 分" to "3 秒", record.score to record.time)
    }

    @Test
    fun tracingALetterFinishesIt() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = WriteView(activity, null)
        var finished = 0
        var guides = 0
        view.setMove(object : WriteView.MoveListener {
            override fun onMove(currentX: Float, currentY: Float) {}
            override fun onGuideChanged(startX: Float, startY: Float, endX: Float, endY: Float) { guides++ }
            override fun onFinish() { finished++ }
        })
        // Feeds a synthetic event at point p with eventTime and downTime 0; onTouchEvent's return
        // value says whether the view took the touch.
        fun touch(action: Int, p: Point) = view.onTouchEvent(MotionEvent.obtain(0, 0, action, p.x.toFloat(), p.y.toFloat(), 0))
        view.setIndex(0) // "a": a loop, then its stem
        // Restarts before reading guidePoints, so the points belong to the letter's first stroke.
        view.restartStroke()
        val first = view.guidePoints
        touch(MotionEvent.ACTION_DOWN, first[0])
        // Visits every guide point after the first, in order, tracing the stroke exactly.
        for (p in first.drop(1)) touch(MotionEvent.ACTION_MOVE, p)
        touch(MotionEvent.ACTION_UP, first.last()) // the loop done, the finger lifts
        assertEquals(1, view.mIndex) // the next touch starts the stem
        val stem = view.guidePoints
        assertTrue(touch(MotionEvent.ACTION_DOWN, stem[0]))
        for (p in stem.drop(1)) touch(MotionEvent.ACTION_MOVE, p)
        touch(MotionEvent.ACTION_UP, stem.last())
        // onFinish fires exactly once, after the second stroke.
        assertEquals(1, finished)
        assertFalse(touch(MotionEvent.ACTION_DOWN, stem[0])) // the finished letter stays drawn
        view.setIndex(1) // "o", with no restart: its one stroke is the next to trace
        assertEquals(0, view.mIndex)
    }
}
