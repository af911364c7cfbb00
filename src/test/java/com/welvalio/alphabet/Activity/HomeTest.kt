/*
 * Runs the home activity against the local server, with the SDK started in setUp, by tapping
 * entries, carousel pages and dialogs and reading which activity each tap starts. home() builds
 * the screen and drains the launch it may make at start, tap() and tapPage() click and return the
 * next started class, and offered() reports whether the latest dialog is showing, then clicks its
 * view B. Rating settings and the payment answer are static state, so tearDown restores both for
 * the next test.
 */
package com.welvalio.alphabet.Activity

import android.app.Dialog
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.core.view.children
import api.LoginApi
import api.VerifyApi
import app.remote.ConfigStore
import app.strings.ListUtils
import com.alipay.sdk.app.PayTask
import com.jude.rollviewpager.RollPagerView
import com.ralbenex.accountservices.logic.web.servicesdesc.MbServiceDescAct
import com.ralbenex.accountservices.moudle.v2.UserData
import com.welvalio.alphabet.App
import com.welvalio.alphabet.R
import device.DeviceInfo
import kotlinx.coroutines.runBlocking
import localserver.AccountRoutes
import localserver.LocalServer
import localserver.Payments
import localserver.RemoteConfigRoutes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The home screen: its entries, carousel, member gate, rate prompt and member offer. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @Before
    fun setUp() {
        LocalServer.start()
        App.preInitSdk()
        App.initSdk()
    }

    /**
     * Read when the test instance is built, before any test changes it, so tearDown can restore
     * the answer the tests began with.
     */
    private val unpaid = PayTask.answer

    @After
    fun tearDown() {
        // Sets open back to false and probability back to 100 after each test, whatever values the
        // test set.
        listOf("open" to false, "probability" to 100).forEach { RemoteConfigRoutes.set(it.first, it.second) }
        PayTask.answer = unpaid
    }

    /** The home screen, past the member page that non-members may be shown at start. */
    private fun home(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { it.opened() }

    /**
     * Pops the next started activity from the shadow and returns its class name, or null when
     * nothing was started; each call consumes one entry.
     */
    private fun MainActivity.opened(): String? = shadowOf(this).nextStartedActivity?.component?.className

    /**
     * Clicks the view and returns what the click started, so null means the tap opened no screen.
     */
    private fun MainActivity.tap(id: Int): String? = findViewById<View>(id).performClick().let { opened() }

    /** Taps the carousel's page at position, as the user does once it has turned there. */
    private fun MainActivity.tapPage(position: Int): String? {
        val pager = findViewById<RollPagerView>(R.id.i).viewPager
        // Turns without smooth scrolling, then idles so the new page is laid out before its child
        // is looked up.
        pager.setCurrentItem(position, false)
        shadowOf(Looper.getMainLooper()).idle()
        // Pages sit one pager width apart, so the page shown at position is the child whose left
        // edge is position times the width; for example, position 2 in a 1080-pixel pager is the
        // child at left 2160.
        pager.children.first { it.left == position * pager.width }.performClick()
        return opened()
    }

    private fun offered(): Boolean = ShadowDialog.getLatestDialog().run {
        // isShowing is read before the click, so the result is the dialog's state as it arrived.
        isShowing.also { findViewById<View>(R.id.B).performClick() }
    }

    @Test
    fun entriesAndCarouselOpenTheirScreensAndTheGateLocksTwoForNonMembers() {
        val main = home()
        val screens = listOf(R.id.l to set::class, R.id.k to AlphabetCard::class, R.id.j to AlphabetForm::class,
            R.id.b to Recongize::class, R.id.o to WriteActivity::class, R.id.e to Rule::class,
            R.id.c to Game::class, R.id.f to JubaoActivity::class)
        // Each entry must start exactly its listed activity; opened() consumes that entry, so the
        // next tap reads a fresh one.
        for ((id, screen) in screens) assertEquals(screen.java.name, main.tap(id))
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.n).visibility)
        // For a non-member these two entries start nothing and must show a dialog instead.
        for (id in listOf(R.id.g, R.id.m)) assertTrue(main.tap(id) == null && offered())
        val pages = listOf(AlphabetCard::class, AlphabetForm::class, Recongize::class, Rule::class, null, Game::class)
        // Page 4 starts nothing for a non-member, hence its null; for a member the same page opens
        // Recitation.
        pages.forEachIndexed { position, screen -> assertEquals(screen?.java?.name, main.tapPage(position)) }
        // The dialog from the page-4 tap is still the latest one; clicking its view C must start
        // the service description screen and leave the dialog showing.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.C).performClick()
        assertEquals(MbServiceDescAct::class.java.name, main.opened())
        assertTrue(offered())
    }

    /** The rate prompt, 30 s after a home screen opens, by the rating settings fetched at start-up. */
    private fun ratePrompt(): Pair<MainActivity, Dialog?> {
        val main = home()
        // Nothing may show after 29 s of looper time, and a dialog must show after one more
        // second, which pins the delay at 30 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29))
        assertFalse(ShadowDialog.getLatestDialog()?.isShowing == true)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The dialog comes back null when none is showing at 30 s.
        return main to ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
    }

    @Test
    fun theRatePromptOpensFeedbackOrTheStore() {
        RemoteConfigRoutes.set("open", true)
        RemoteConfigRoutes.set("probability", "101.5") // always drawn, and not a whole number
        // Fetches the grading settings directly, so the values just set are in the config store
        // before the home screen reads them.
        runBlocking { ConfigStore.manager.fetchGoodText("remote/grade?appName=x") }
        val (main, prompt) = ratePrompt()
        prompt!!.findViewById<View>(R.id.F1).performClick()
        assertEquals(Question::class.java.name, main.opened())
        // Registers a resolvable market link with the package manager before the second prompt, so
        // a market intent can be resolved there.
        shadowOf(main.packageManager).addResolveInfoForIntent(Intent().setData(Uri.parse("market://details?id=android.browser")), ResolveInfo())
        val (again, second) = ratePrompt()
        second!!.findViewById<View>(R.id.H1).performClick()
        assertEquals("market://details?id=" + again.packageName, shadowOf(again).nextStartedActivity.dataString)
        // After the store tap the app counts as rated, and a further home screen shows no prompt
        // at 30 s.
        assertTrue(ListUtils.isRated() && ratePrompt().second == null)
    }

    @Test
    fun membersOpenTheLockedEntries() {
        // Saves a member login locally, without the server, so the gate reads the user as a
        // member.
        DeviceInfo.saveLoginData(UserData(token = "t", uid = "1", isMember = true))
        val main = home()
        assertEquals(View.INVISIBLE, main.findViewById<View>(R.id.h).visibility)
        assertEquals(Recitation::class.java.name, main.tap(R.id.g))
        assertEquals(VoiceBookActivity::class.java.name, main.tap(R.id.m))
        // Carousel page 4, which starts nothing for a non-member, opens Recitation for a member.
        assertEquals(Recitation::class.java.name, main.tapPage(4))
    }

    /** Signs in, opens home and buys from the recitation entry's offer until the purchase ends with toast (or 10 s pass). */
    private fun buyFromTheOffer(phone: String, toast: String, done: () -> Boolean = { true }): MainActivity {
        runBlocking {
            // Requests a code for the phone, then signs in with the code the local server last
            // issued for it, saving the returned user data as the login.
            VerifyApi.verify("86", phone, 6)
            DeviceInfo.saveLoginData(LoginApi.loginWithCode(AccountRoutes.lastCode(phone), phone, "86").getOrThrow().data!!)
        }
        val main = home()
        main.findViewById<View>(R.id.g).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.A).performClick()
        // Steps looper time in 100 ms slices, with a short real sleep so other threads can
        // progress, until the latest toast equals the expected text and done() holds, or 10 s of
        // wall time pass; the assert below reports a timeout.
        val end = System.currentTimeMillis() + 10_000
        while ((ShadowToast.getTextOfLatestToast() != toast || !done()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(5)
        }
        assertEquals(toast, ShadowToast.getTextOfLatestToast())
        return main
    }

    @Test
    fun theOffersBuyRunsThePaymentChain() {
        // With the default payment answer the purchase ends on the expected toast, and membership
        // stays off.
        buyFromTheOffer("13900000013", "支付取消")
        assertFalse(DeviceInfo.isMember())
    }

    @Test
    fun aPaidPurchaseFromTheOfferOpensTheLockedEntry() {
        // Marks the order paid on the local server, taking its id from between 'order=' and the
        // next '&' ('a=1&order=42&b=2' gives 42), and answers resultStatus 9000.
        PayTask.answer = java.util.function.Function { info ->
            Payments.pay(info.substringAfter("order=").substringBefore("&"))
            mapOf("resultStatus" to "9000")
        }
        val main = buyFromTheOffer("13900000014", "支付成功") { DeviceInfo.isMember() }
        assertTrue(DeviceInfo.isMember())
        assertEquals(Recitation::class.java.name, main.tap(R.id.g))
    }
}
