package com.welvalio.alphabet.Activity

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.welvalio.alphabet.R
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The screens the settings rows open: about, feedback and report. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @Before
    fun setUp() {
        LocalServer.start()
    }

    @Test
    fun aboutShowsTheVersionAndTheFormsTakeAText() {
        val about = Robolectric.buildActivity(AboutUS::class.java).setup().get()
        assertEquals("版本 1.0", about.findViewById<TextView>(R.id.d).text.toString())
        val feedback = Robolectric.buildActivity(Question::class.java).setup().get()
        assertEquals("意见反馈", feedback.findViewById<TextView>(R.id.form_title).text.toString())
        feedback.findViewById<View>(R.id.U0).performClick()
        assertEquals("请先填写内容", ShadowToast.getTextOfLatestToast())
        assertFalse(feedback.isFinishing)
        feedback.findViewById<EditText>(R.id.o0).setText("太好了")
        feedback.findViewById<View>(R.id.U0).performClick()
        assertTrue(feedback.isFinishing)
    }
}
