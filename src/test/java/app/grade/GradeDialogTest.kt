/*
 * Checks that the rating dialog appears only when the server's remote settings allow it, and that
 * its buttons open the app's store page. Each start writes settings to RemoteConfigRoutes, runs
 * initGoodReputation and returns the dialog it newly showed. Settings persist from one start to
 * the next, and @After restores the defaults for later tests.
 */
package app.grade

import android.app.Dialog
import android.widget.TextView
import app.login.AccountSdk
import app.remote.ConfigStore
import app.remote.awaitMain
import app.remote.homeActivity
import com.ralbenex.accountservices.R
import com.ralbenex.accountservices.grade.GradeDialog
import com.welvalio.alphabet.App
import localserver.LocalServer
import localserver.RemoteConfigRoutes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class GradeDialogTest {
    /** The rating settings back to the server's defaults for the tests after this one. */
    @After
    fun defaults() = listOf("open" to false, "probability" to 100, "functionStartNum" to 2, "timeOn" to 50)
        .forEach { RemoteConfigRoutes.set(it.first, it.second) }

    /** Starts the rating dialog by the server's settings; the dialog then shown, if any. */
    private fun start(vararg settings: Pair<String, Any>): Dialog? {
        settings.forEach { RemoteConfigRoutes.set(it.first, it.second) }
        // Counting first means only dialogs shown by this start are returned.
        val before = ShadowDialog.getShownDialogs().size
        var done = false
        ConfigStore.manager.initGoodReputation("x") { done = true }
        awaitMain { done }
        // Never done, so this idles the main looper for 300 ms and lets a dialog posted after the
        // callback appear.
        awaitMain(300) { false }
        return ShadowDialog.getShownDialogs().drop(before).lastOrNull()
    }

    @Test
    fun showsPerRemoteSettingsAndOpensTheStore() {
        LocalServer.start()
        App.preInitSdk()
        val home = homeActivity()
        // Applies to every start below.
        RemoteConfigRoutes.set("timeOn", 0)
        assertNull(start("open" to false, "probability" to 100, "functionStartNum" to 1))
        // Open, but probability 0 still blocks the dialog.
        assertNull(start("open" to true, "probability" to 0))
        // open stays true from the previous start; functionStartNum 2 now blocks it.
        assertNull(start("probability" to 100, "functionStartNum" to 2))
        // With open true, probability 100 and functionStartNum 1, the dialog shows.
        val dialog = start("functionStartNum" to 1)!!
        // tvNoLike leads to the market: link of this package.
        dialog.findViewById<TextView>(R.id.tvNoLike).performClick()
        awaitMain { shadowOf(home).peekNextStartedActivity() != null }
        assertEquals("market://details?id=" + home.packageName, shadowOf(home).nextStartedActivity.dataString)
        // Once the store page has been opened, a later start shows nothing.
        assertNull(start())

        // isGoogle switches the link to Google Play; it is reset afterwards because the config is
        // shared.
        AccountSdk.instance.agreementConfig.isGoogle = true
        // Built directly, bypassing the remote settings.
        GradeDialog(home).apply { show(); findViewById<TextView>(R.id.tvLike)!!.performClick() }
        awaitMain { shadowOf(home).peekNextStartedActivity() != null }
        assertEquals("https://play.google.com/store/apps/details?id=" + home.packageName, shadowOf(home).nextStartedActivity.dataString)
        AccountSdk.instance.agreementConfig.isGoogle = false
    }
}
