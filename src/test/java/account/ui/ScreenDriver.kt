package account.ui

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import click.ClickGuard
import com.ralbenex.accountservices.ui.R
import com.welvalio.alphabet.App
import localserver.AccountRoutes
import localserver.LocalServer
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Test helpers: drive the account screens against the server stand-in. */
fun startAccountTest() {
    LocalServer.start()
    App.preInitSdk()
    App.initSdk()
    // The click guard's last click time outlives a test, while the clock starts over.
    ClickGuard::class.java.getDeclaredField("last").apply { isAccessible = true }.setLong(ClickGuard, -1000L)
}

fun await(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 20_000
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(5)
    }
}

fun Activity.type(id: Int, text: String) = findViewById<TextView>(id).setText(text)

fun Activity.tap(id: Int) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    findViewById<View>(id).performClick()
}

/** Asks for a code for the phone and types what the server sent. */
fun Activity.smsCode(phone: String) {
    type(R.id.etPhone, phone)
    tap(R.id.tvSendCode)
    await { AccountRoutes.lastCode(phone) != null }
    type(R.id.etCode, AccountRoutes.lastCode(phone))
}

fun Activity.submitAndAwaitResult(): Int {
    tap(R.id.btnSubmit)
    await { isFinishing }
    return shadowOf(this).resultCode
}
