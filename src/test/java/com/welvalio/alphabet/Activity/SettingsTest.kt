/*
 * Tests the settings screen set, its header and rows, and the screens those rows lead to, with
 * LocalServer running before each test. Each row click is followed by popping the next started
 * intent from the shadow. Rows that open web pages have that intent fed into a built WebLoadAct,
 * so that the URL its WebView last loaded can be checked. After member login data is saved, a
 * fresh settings screen is built and polled until its header shows the member state. The second
 * test covers the about text and the feedback form's refusal of empty input.
 */
package com.welvalio.alphabet.Activity

import account.ui.await
import account.ui.startAccountTest
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import com.ralbenex.accountservices.moudle.v2.UserData
import com.ralbenex.accountservices.ui.LoginTemplateActivity
import com.welvalio.alphabet.R
import device.DeviceInfo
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

/** The settings screen: its user-centre header and rows, and the screens they open: about, feedback and report. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * Runs before each test, ahead of building any screen.
     */
    @Before
    fun setUp() {
        LocalServer.start()
    }

    @Test
    fun headerShowsTheUserAndEachRowOpensItsScreen() {
        startAccountTest()
        val screen = Robolectric.buildActivity(set::class.java).setup().get()
        val b = screen.binding!!
        // Clicks the row, then takes that click's start off the shadow's queue, so each call
        // consumes exactly one start. If the click started nothing, this returns null and the
        // caller's component!! fails.
        fun open(row: View) = row.performClick().let { shadowOf(screen).nextStartedActivity }
        assertEquals("未登录", b.firstTextView.text.toString())
        // Each row is paired with the activity class its click must start.
        val rows = listOf(b.firstConstraintLayout to LoginTemplateActivity::class, b.thirdConstraintLayout to AboutUS::class,
            b.sixthConstraintLayout to Question::class, b.seventhConstraintLayout to JubaoActivity::class)
        for ((row, page) in rows) assertEquals(page.java.name, open(row).component!!.className)
        // These two rows both start WebLoadAct. The page name is checked in the loaded URL as
        // "/app/<page>?".
        for ((row, page) in listOf(b.fourthConstraintLayout to "userAgreement", b.fifthConstraintLayout to "privacy")) {
            val web = Robolectric.buildActivity(WebLoadAct::class.java, open(row)).setup().get()
            assertTrue(shadowOf(web.findViewById<WebView>(R.id.Y1)).lastLoadedUrl.contains("/app/$page?"))
        }
        // The settings screen built after this reads the saved user, so the header should switch
        // to the member label, nickname and uid.
        DeviceInfo.saveLoginData(UserData(token = "t", uid = "42", nickname = "小明", isMember = true))
        val member = Robolectric.buildActivity(set::class.java).setup().get().binding!!
        // Waits for the header label before reading the three texts together.
        await { member.firstAppCompatTextView.text == "会员" }
        assertEquals(listOf("会员", "小明", "uid: 42"), listOf(member.firstAppCompatTextView, member.firstTextView, member.secondTextView).map { it.text.toString() })
    }

    @Test
    fun aboutShowsTheVersionAndTheFormsTakeAText() {
        val about = Robolectric.buildActivity(AboutUS::class.java).setup().get()
        // Version text in view d.
        assertEquals("版本 1.0", about.findViewById<TextView>(R.id.d).text.toString())
        val feedback = Robolectric.buildActivity(Question::class.java).setup().get()
        assertEquals("意见反馈", feedback.findViewById<TextView>(R.id.form_title).text.toString())
        // Submitting with an empty field o0 shows a toast and leaves the screen open.
        feedback.findViewById<View>(R.id.U0).performClick()
        assertEquals("请先填写内容", ShadowToast.getTextOfLatestToast())
        assertFalse(feedback.isFinishing)
        // With text entered, the same click closes the form.
        feedback.findViewById<EditText>(R.id.o0).setText("太好了")
        feedback.findViewById<View>(R.id.U0).performClick()
        assertTrue(feedback.isFinishing)
    }
}
