/*
 * Provides awaitMain and homeActivity for other Robolectric tests, and checks that remote config
 * fetched at start-up is cached and served again when the server is down.
 */
package app.remote

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.Utils
import app.login.AccountSdk
import com.welvalio.alphabet.App
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import localserver.RemoteConfigRoutes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Idles the main looper until done() or the time is up; false when it timed out. */
fun awaitMain(millis: Long = 10_000, done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + millis
    // done is checked before each idle, so a condition that is already true returns at once
    // without idling.
    while (!done()) {
        if (System.currentTimeMillis() > end) return false
        shadowOf(Looper.getMainLooper()).idle()
        // The pause lets background threads, such as network callbacks, make progress between
        // idles.
        Thread.sleep(5)
    }
    return true
}

/** A home screen on top; AndroidUtilCode's activity tracking is started for this test's app (its provider starts it only for a process's first app). */
fun homeActivity(): FragmentActivity {
    // Must run before the activity is built so that the activity is tracked.
    Utils.init(RuntimeEnvironment.getApplication())
    return Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
}

@RunWith(RobolectricTestRunner::class)
class RemoteConfigTest {
    /**
     * Brings the server back up even when the test fails midway.
     */
    @After
    fun serverUp() = RemoteConfigRoutes.set("down", false)

    @Test
    fun fetchedAtStartUpCachedAndReadBackWhenServerIsDown() {
        LocalServer.start()
        RemoteConfigRoutes.set("autoOpen", 2)
        App.preInitSdk()
        App.initSdk()
        // Waits for both the in-memory value and the cached config.
        assertTrue(awaitMain { AccountSdk.instance.remoteConfig!!.getMemAutoOpen() == 2 && ConfigStore.getConfig() != null })

        RemoteConfigRoutes.set("down", true)
        // A fresh manager stands for the next start, with nothing held in memory.
        val nextStart = RemoteConfigManager()
        var ok: Boolean? = null
        nextStart.init(App.getAppName(AccountSdk.instance.context!!), "official", true) { ok = it }
        assertTrue(awaitMain { ok != null })
        // init reports success from the cache while the server is down.
        assertEquals(true, ok)
        assertEquals(2, nextStart.getMemAutoOpen())
        // runBlocking because fetchGoodText suspends; the text comes from the cache and equals the
        // stored config.
        val grade = runBlocking { nextStart.fetchGoodText("remote/grade?appName=x") }
        assertTrue(grade!!.contains("\"default\""))
        assertEquals(grade, ConfigStore.getConfig())
    }
}
