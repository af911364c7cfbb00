/*
 * Tests the membership page and its entry points: auto-opening for non-members, choosing a product
 * and paying through the chooser, the back and description links, and the uninstall-menu discount
 * page. Remote config is faked with a dynamic proxy that answers from a name-to-value map. Module
 * flags are captured when the test instance is built and restored in tearDown, together with
 * clearing the remote config and the device login data. Every activity built through launch is
 * recorded in pages so that tearDown can pause, stop and destroy it.
 */
package com.ralbenex.accountservices.ui.mem

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import api.LoginApi
import api.VerifyApi
import account.ui.startAccountTest
import app.login.AccountSdk
import androidx.core.content.pm.ShortcutManagerCompat
import com.ralbenex.accountservices.JniLib
import com.ralbenex.accountservices.interfaces.IRemoteConfig
import com.ralbenex.accountservices.logic.AccountState
import com.ralbenex.accountservices.ui.mem.uninstall.UninstallMenuDiscountActivity
import com.ralbenex.accountservices.logic.Mem
import com.ralbenex.accountservices.logic.openMemPage
import com.ralbenex.accountservices.logic.viewCtl.mem.BaseProductAdapter
import com.ralbenex.accountservices.logic.viewCtl.mem.dialog.ChooseDialog
import com.ralbenex.accountservices.logic.web.agreement.SubAgreementAct
import com.ralbenex.accountservices.logic.web.servicesdesc.MbServiceDescAct
import com.ralbenex.accountservices.moudle.v2.UserData
import device.DeviceInfo
import kotlinx.coroutines.runBlocking
import localserver.AccountRoutes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.lang.reflect.Proxy
import java.time.Duration

/** The membership page's jobs against the server and Alipay stand-ins. */
@RunWith(RobolectricTestRunner::class)
class MemPageTest {
    @Before
    fun setUp() = startAccountTest()

    @After
    fun tearDown() {
        pages.forEach { it.pause().stop().destroy() }
        AccountSdk.instance.remoteConfig = null
        // Puts back the flags captured for this instance, which undoes the WeChat bit that the
        // payment test sets.
        AccountSdk.instance.moduleConfig.flags = flags
        DeviceInfo.clear()
    }

    private val pages = mutableListOf<ActivityController<out Activity>>()
    /**
     * Captured at construction. JUnit builds a new instance for each test, so this holds the value
     * from before that test changed it.
     */
    private val flags = AccountSdk.instance.moduleConfig.flags

    private fun <T : Activity> launch(cls: Class<T>, intent: Intent? = null) =
        Robolectric.buildActivity(cls, intent).also { pages += it }.setup().get()

    /** The remote config answering these values (else false/null). */
    private fun remote(vararg values: Pair<String, Any>) {
        // A method named in values returns that value. Any other method returns false if it
        // returns a primitive boolean, and null otherwise. For example,
        // remote("isUninstallMenuDiscount" to true) makes that method true and every other Boolean
        // method false.
        AccountSdk.instance.remoteConfig = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IRemoteConfig::class.java)) { _, m, _ ->
            values.toMap()[m.name] ?: if (m.returnType == Boolean::class.javaPrimitiveType) false else null
        } as IRemoteConfig
    }

    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            // idleFor moves the looper clock forward, so tasks posted with a delay also run, which
            // plain idle() would not do.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(5)
        }
        // Fails the test on timeout instead of returning quietly.
        assertTrue(done())
    }

    private fun tap(view: View) {
        // Advances a second first so that pending delayed work has run before the click, then
        // idles again to run what the click posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Pops the next started activity, so each call sees a new one, and returns null when nothing
     * was started.
     */
    private fun started(from: Activity) = shadowOf(from).nextStartedActivity?.component?.className

    /**
     * The page counts as ready once its adapter holds three non-empty items.
     */
    private fun openPage() = launch(MemActivity::class.java).also { page ->
        await { (page.productList().adapter as BaseProductAdapter).data.count { !it.isEmpty() } == 3 }
    }

    @Test
    fun nonMemberIsSentToThePageAtStartAndFromALockedFeatureMemberIsNot() {
        val home = launch(Activity::class.java)
        remote("getMemAutoOpen" to 1) // auto-open: always
        // With auto-open on and no login, openMem starts the page.
        Mem.openMem(home)
        assertEquals(MemActivity::class.java.name, started(home))
        // For a non-member the gate takes its first lambda, which opens the page again.
        JniLib.m(home, { home.openMemPage() }, null)
        assertEquals(MemActivity::class.java.name, started(home))
        // Once a member login is stored, neither entry point starts anything.
        DeviceInfo.saveLoginData(UserData(token = "t", uid = "1", isMember = true))
        Mem.openMem(home)
        JniLib.m(home, { home.openMemPage() }, null)
        // started pops, so null means neither call above started an activity.
        assertNull(started(home))
    }

    @Test
    fun pageListsProductsChoosesOneAndPaysThroughTheChooserToUnpaid() {
        runBlocking {
            VerifyApi.verify("86", "13700000001", 6)
            DeviceInfo.saveLoginData(LoginApi.loginWithCode(AccountRoutes.lastCode("13700000001"), "13700000001", "86").getOrThrow().data!!)
        }
        AccountSdk.instance.moduleConfig.flags = AccountSdk.instance.moduleConfig.flags or (1 shl 2) // WeChat on too
        val page = openPage()
        val rv = page.productList()
        // The permanent product is selected by default, and it shows no renewal tip.
        assertEquals("Permanent membership", (rv.adapter as BaseProductAdapter).getSelectedItem()!!.title)
        assertFalse(page.tipText().isShown)
        tap(rv.findViewHolderForAdapterPosition(1)!!.itemView) // the monthly subscription: its renewal tip shows
        assertTrue(page.tipText().isShown && page.tipText().text.isNotEmpty())
        tap(rv.findViewHolderForAdapterPosition(2)!!.itemView)
        // The third item is the yearly subscription.
        assertEquals("vip_sub_year", (rv.adapter as BaseProductAdapter).getSelectedItem()!!.productId)
        tap(page.purchaseButton()) // a subscription: the agreement must be ticked first
        assertEquals(page.getString(com.ralbenex.accountservices.logic.R.string.mem_tick_agreement), ShadowToast.getTextOfLatestToast())
        // Ticking the agreement lets the second purchase tap go on to the payment chooser.
        tap(page.agreementLayout())
        tap(page.purchaseButton())
        await { ShadowDialog.getLatestDialog() is ChooseDialog }
        val chooser = ShadowDialog.getLatestDialog() as ChooseDialog
        // The chooser shows the yearly product's price.
        assertEquals("48.0", chooser.binding.tvPrice.text.toString())
        tap(chooser.binding.btnConfirm) // Alipay is checked by default
        await { ShadowToast.getTextOfLatestToast() == "Payment cancelled" }
        assertFalse(page.getLoadDialog().isShowing)
        assertFalse(Mem.isMember(page))
        assertFalse(page.isFinishing)
    }

    @Test
    fun backReturnsItsBackResultAndTheDescriptionPagesOpen() {
        val page = openPage()
        tap(page.serviceText())
        assertEquals(MbServiceDescAct::class.java.name, started(page))
        tap(page.agreementText())
        assertEquals(SubAgreementAct::class.java.name, started(page))
        // Before back is pressed, the page's result code is 1.
        assertEquals(1, shadowOf(page).resultCode)
        tap(page.backButton())
        assertEquals(2, shadowOf(page).resultCode)
        assertTrue(page.isFinishing)
    }

    @Test
    fun uninstallEntryOpensTheDiscountPageThatCountsDownAndOffersItsProduct() {
        remote("isUninstallMenuDiscount" to true, "getUninstallMenuDiscountProductId" to "vip_sub_year",
            "getUninstallMenuDiscountPoint" to 0.5, "getUninstallMenuDiscount" to "Discount")
        val app = AccountSdk.instance.context!!
        // Registers the dynamic shortcut whose intent opens the discount page.
        AccountState.registerUninstallMenu(app)
        // single() checks that exactly one dynamic shortcut exists.
        val entry = ShortcutManagerCompat.getDynamicShortcuts(app).single().intent
        // The offer was made an hour ago.
        app.getSharedPreferences("uninstall_menu", 0).edit().putLong("start", System.currentTimeMillis() - 3_600_000).commit()
        // Launched with the shortcut's own intent, as a tap on the menu entry would launch it.
        val page = launch(UninstallMenuDiscountActivity::class.java, entry)
        // The page is ready once it has selected the product that the remote config names.
        await { page.selectedProduct?.productId == "vip_sub_year" }
        assertEquals("Yearly membership", page.binding.k.text.toString())
        // These texts follow from the configured discount point and from the offer's start time an
        // hour ago.
        assertEquals(listOf("0.5", "限时5折", "22", "59"), listOf(page.binding.c, page.binding.q, page.binding.s, page.binding.t).map { it.text.toString() })
    }
}
