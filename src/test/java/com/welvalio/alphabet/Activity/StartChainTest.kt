/*
 * Walks FirstActivity's first-launch consent flow. launch builds a fresh FirstActivity through
 * setup, and consent takes Robolectric's latest dialog and requires it to be showing. Disagreeing
 * closes the screen and starts nothing, but still writes an agreed entry that reads as not agreed.
 * Agreeing marks both ListUtils and AccountSdk as agreed and starts OSAD. The test then runs OSAD
 * in real time until it starts MainActivity and finishes, and shows that a second launch skips the
 * dialog. The link tests check the consent text's clickable spans in the default locale and in
 * Chinese.
 */
package com.welvalio.alphabet.Activity

import android.app.Dialog
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import app.login.AccountSdk
import app.strings.ListUtils
import com.welvalio.alphabet.App
import com.welvalio.alphabet.OSAD
import com.welvalio.alphabet.R
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The first launch: consent dialog, its answers and links, the splash and the next launch. */
@RunWith(RobolectricTestRunner::class)
class StartChainTest {
    /**
     * Runs before each test, ahead of any launch.
     */
    @Before
    fun setUp() {
        LocalServer.start()
    }

    private fun launch() = Robolectric.buildActivity(FirstActivity::class.java).setup().get()

    /**
     * Requiring isShowing makes sure a dismissed older dialog is not taken for the consent prompt.
     */
    private fun consent(): Dialog = ShadowDialog.getLatestDialog().also { assertTrue(it.isShowing) }

    @Test
    fun disagreeClosesAndIsRemembered() {
        val first = launch()
        consent().findViewById<View>(R.id.btn_disagree).performClick()
        assertTrue(first.isFinishing)
        // The dialog is dismissed, and no next screen is started.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertNull(shadowOf(first).nextStartedActivity)
        // Mode 0 is MODE_PRIVATE. The key exists, so the refusal was stored, while isAgreed still
        // reads false.
        assertTrue(App.getContext().getSharedPreferences("list_utils", 0).contains("agreed"))
        assertFalse(ListUtils.isAgreed())
    }

    @Test
    fun agreeStartsTheSdksAndTheSplashLeadsHome() {
        val first = launch()
        consent().findViewById<View>(R.id.btn_agree).performClick()
        assertTrue(ListUtils.isAgreed() && AccountSdk.instance.agreementConfig.isAgreed)
        val splash = shadowOf(first).nextStartedActivity
        assertEquals(OSAD::class.java.name, splash.component!!.className)
        // OSAD is built from the exact intent FirstActivity started, so it gets the same extras.
        val osad = Robolectric.buildActivity(OSAD::class.java, splash).setup().get()
        // The deadline is in real time because OSAD finishes from its own thread. Each pass sleeps
        // 20 ms so that thread can run, then idles the main looper to run what it posted.
        val end = System.currentTimeMillis() + 10_000
        var home = shadowOf(osad).nextStartedActivity
        while (home == null && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            home = shadowOf(osad).nextStartedActivity
        }
        assertEquals(MainActivity::class.java.name, home!!.component!!.className)
        // The splash's timer thread finishes it right after starting home.
        while (!osad.isFinishing && System.currentTimeMillis() < end) Thread.sleep(20)
        assertTrue(osad.isFinishing)

        // Clears the recorded dialogs, so that a null latest dialog proves the second launch
        // showed none.
        ShadowDialog.reset()
        val next = launch()
        assertNull(ShadowDialog.getLatestDialog())
        // With agreement already stored, the launch goes straight to the splash.
        assertEquals(OSAD::class.java.name, shadowOf(next).nextStartedActivity.component!!.className)
    }

    /** Each title in the consent text is a link opening its page in WebLoadAct. */
    private fun assertLinksOpen(vararg titles: String) {
        val first = launch()
        val content = consent().findViewById<TextView>(R.id.tv_content)
        val text = content.text as Spanned
        // The span texts must equal the titles, in the order getSpans returns them.
        val spans = text.getSpans(0, text.length, ClickableSpan::class.java)
        assertEquals(titles.toList(), spans.map { text.subSequence(text.getSpanStart(it), text.getSpanEnd(it)).toString() })
        // The first span is paired with the userAgreement page and the second with privacy. Each
        // click starts WebLoadAct from first, and that intent is run to check the loaded URL.
        for ((span, page) in spans.zip(listOf("userAgreement", "privacy"))) {
            span.onClick(content)
            val web = Robolectric.buildActivity(WebLoadAct::class.java, shadowOf(first).nextStartedActivity).setup().get()
            assertTrue(shadowOf(web.findViewById<WebView>(R.id.Y1)).lastLoadedUrl.contains("/app/$page?"))
        }
    }

    @Test
    fun consentLinksOpenTheAgreementAndThePolicy() = assertLinksOpen("User Agreement", "Privacy Policy")

    /**
     * The zh qualifier switches to the Chinese strings, whose link titles are wrapped in
     * book-title brackets.
     */
    @Test
    @Config(qualifiers = "zh")
    fun chineseConsentLinksOpenTheAgreementAndThePolicy() = assertLinksOpen("《用户协议》", "《隐私政策》")
}
