package com.welvalio.alphabet.Activity

import android.app.Activity
import android.os.Looper
import android.view.MotionEvent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvalio.alphabet.R
import com.welvalio.alphabet.view.WriteView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The pinyin learning screens, each job as the app runs it. */
@RunWith(RobolectricTestRunner::class)
class PinyinScreensTest {
    /** Taps the row of a list whose text view c0 shows the given text. */
    private fun tapRow(list: RecyclerView, text: String) {
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        val row = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.c0) }
            .first { it.text == text }
        row.performClick()
    }

    @Test
    fun quizScoresTimesAndKeepsRecords() {
        val game = Robolectric.buildActivity(Game::class.java).setup().get()
        assertEquals("第 1 / 10 题", game.binding.stepText.text)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals("用时 3 秒", game.binding.timerText.text)
        game.binding.nextButton.performClick() // no answer yet: stays
        assertEquals("第 1 / 10 题", game.binding.stepText.text)
        for (i in 1..10) {
            val answer = game.answer
            if (i == 1) {
                val wrong = (game.binding.optionList.adapter as com.welvalio.alphabet.Adapter.rngAdapter3).data
                    .first { it.name != answer }.name
                tapRow(game.binding.optionList, wrong)
                assertEquals("答错了，正确答案是 $answer", game.binding.feedbackText.text)
            } else {
                tapRow(game.binding.optionList, answer)
            }
            assertEquals("得分 ${(i - 1) * 10}", game.binding.scoreText.text)
            game.binding.nextButton.performClick()
        }
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertEquals("第 1 / 10 题", game.binding.stepText.text) // a new round
        val again = Robolectric.buildActivity(Game::class.java).setup().get()
        val record = again.records().single()
        assertEquals("90 分" to "3 秒", record.second to record.third)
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
        view.setIndex(0) // "a": a loop, then its stem
        view.restartStroke()
        fun touch(action: Int, x: Int, y: Int) = view.onTouchEvent(MotionEvent.obtain(0, 0, action, x.toFloat(), y.toFloat(), 0))
        val first = view.guidePoints
        touch(MotionEvent.ACTION_DOWN, first[0].x, first[0].y)
        for (p in first.drop(1)) touch(MotionEvent.ACTION_MOVE, p.x, p.y)
        touch(MotionEvent.ACTION_MOVE, first.last().x, first.last().y) // on to the stem
        assertEquals(1, view.mIndex)
        for (p in view.guidePoints.toList()) touch(MotionEvent.ACTION_MOVE, p.x, p.y)
        assertEquals(0, finished)
        touch(MotionEvent.ACTION_MOVE, 0, 0)
        assertEquals(1, finished)
    }
}
