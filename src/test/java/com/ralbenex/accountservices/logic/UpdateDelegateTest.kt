package com.ralbenex.accountservices.logic

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.login.AccountSdk
import app.remote.awaitMain
import app.remote.homeActivity
import com.welvalio.alphabet.App
import com.welvalio.alphabet.R
import java.io.File
import java.net.ServerSocket
import kotlin.concurrent.thread
import localserver.AccountRoutes
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UpdateDelegateTest {
    /**
     * Set by the test before the first check runs, because check looks up the dialog in this
     * activity's fragment manager.
     */
    private lateinit var home: FragmentActivity

    /** No newer version for the tests after this one. */
    @After
    fun unpublish() = AccountRoutes.publishVersion(AccountSdk.instance.appId, 0, "", null)

    /** Publishes a version (a null url: none), runs the home screen's update check; the update dialog shown, if any. */
    private fun check(url: String?): DialogFragment? {
        // The notes are a JSON array, and the download case later expects its "New cards" entry in
        // the dialog text.
        AccountRoutes.publishVersion(AccountSdk.instance.appId, 0, "[\"Faster\",\"New cards\"]", url)
        App.onHomeCreated()
        // The shorter limit is passed when no dialog is expected, because the condition then never
        // becomes true and the wait simply runs out.
        awaitMain(if (url == null) 3_000 else 10_000) { home.supportFragmentManager.findFragmentByTag("update")?.isVisible == true }
        // The dialog is looked up again instead of using the wait's result, so a check that shows
        // nothing returns null.
        return home.supportFragmentManager.findFragmentByTag("update") as DialogFragment?
    }

    @Test
    fun newerVersionIsOfferedThenDownloadedForInstallOrOpenedInTheBrowser() {
        // The server, the SDK and the home activity must all be up before the first check, which
        // publishes to the server and reads the SDK's app id.
        LocalServer.start()
        App.preInitSdk()
        home = homeActivity()
        // With no url published, no update dialog may appear.
        assertNull(check(null))

        val browser = check("https://example.com/app")!!
        browser.requireView().findViewById<android.view.View>(R.id.btnUpdate).performClick()
        // A url that is not an apk is passed to an outside activity as the intent's data.
        assertEquals("https://example.com/app", shadowOf(home).nextStartedActivity.dataString)
        // Waits for removal so the next check does not find this dialog under the same tag.
        awaitMain { browser.isRemoving }

        val download = check(home.getString(R.string.server_url) + "aliyuncs/app.apk")!!
        assertTrue(download.requireView().findViewById<android.widget.TextView>(R.id.tvUpdateContent).text.contains("New cards"))
        download.requireView().findViewById<android.view.View>(R.id.btnUpdate).performClick()
        // The install intent arrives only once the download has run, so the test waits for it
        // before popping it.
        assertTrue(awaitMain { shadowOf(home).peekNextStartedActivity() != null })
        val install = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        // A full progress bar and a cache file of 64 × 1024 = 65536 bytes show that the whole body
        // was saved.
        assertEquals(100, download.requireView().findViewById<ProgressBar>(R.id.pbUpdate).progress)
        assertEquals(64 * 1024L, File(home.cacheDir, "temp.apk").length())
        awaitMain { download.isRemoving }
        assertFalse(download.isAdded)
    }

    /** A download whose connection drops, or whose address answers 404, ends and leaves no download active; its notification alerts once. */
    @Test
    fun aFailedDownloadEndsAndAlertsOnce() {
        LocalServer.start()
        App.preInitSdk()
        home = homeActivity()
        // Port 0 lets the system pick a free port. The thread answers one connection with a header
        // that promises 1000 bytes, sends only the 3 bytes "abc" and then closes, so the download
        // sees a body cut short.
        val drops = ServerSocket(0)
        thread { drops.accept().use { it.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 1000\r\n\r\nabc".toByteArray()) } }
        for (url in listOf("http://127.0.0.1:${drops.localPort}/aliyuncs/app.apk", home.getString(R.string.server_url) + "aliyuncs/none.apk")) {
            val delegate = UpdateDelegate(home)
            // The channel is created before the notification is posted on it.
            delegate.createNotificationChannel()
            delegate.showDownloadNotification(home)
            // single() also checks that exactly one notification is active, which holds on the
            // second pass only because the first download cleared its own.
            val alerts = home.getSystemService(NotificationManager::class.java).activeNotifications.single().notification
            assertTrue(alerts.flags and Notification.FLAG_ONLY_ALERT_ONCE != 0)
            var done = false
            // The second callback marks completion; the first is left empty.
            delegate.downloadApk(url, {}) { done = true }
            assertTrue(awaitMain { done })
            assertFalse(delegate.isDownloadNotificationActive())
        }
        // The thread accepts a single connection, which the first url uses up.
        drops.close()
    }
}
