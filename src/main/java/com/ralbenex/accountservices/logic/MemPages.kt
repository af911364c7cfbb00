/*
 * Gates opening the membership page behind an optional login step, controlled by
 * LoginGuard.isSkipped and getLoginBeforeMemPage. The suspend pair ensureLoggedIn and awaitLogin
 * returns true when the caller should stop, while ensureLoginThen and runWithLoginCheck choose
 * between two callbacks. In all three, a thrown exception lets the flow continue. The open
 * functions set Mem's shared fromSourcePage right before building the Intent.
 */
package com.ralbenex.accountservices.logic

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import app.login.AccountSdk
import com.blankj.utilcode.util.ActivityUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import utils.ToastUtils
import util.resumeSafely

suspend fun awaitLogin(activity: ComponentActivity) = ensureLoggedIn(activity)

fun ActivityResultLauncher<Unit>.launchWithUnit() = this.launch(Unit)

/**
 * Resumes with true only from checkLogin's second callback. A skipped guard, login not required, a
 * null config, the third callback or an exception all resume with false.
 */
suspend fun ensureLoggedIn(activity: ComponentActivity) = suspendCancellableCoroutine<Boolean> { continuation ->
    val needLogin = if (LoginGuard.isSkipped(activity)) false else
        AccountSdk.instance.remoteConfig?.getLoginBeforeMemPage()
    if (needLogin == true) {
        try {
            LoginGuard.checkLogin(
                activity,
                { ToastUtils.showRes(activity, R.string.login_tip, 0) },
                { continuation.resumeSafely(true) },
                { continuation.resumeSafely(false) }
            )
        } catch (e: Exception) {
            e.printStackTrace()
            continuation.resumeSafely(false)
        }
    } else {
        continuation.resumeSafely(false)
    }
}

fun runWithLoginCheck(context: Context, onSuccess: () -> Unit, onFailure: () -> Unit) {
    if (LoginGuard.isSkipped(context)) {
        onSuccess.invoke()
        return
    }
    if (AccountSdk.instance.remoteConfig?.getLoginBeforeMemPage() == true) {
        try {
            val activity = context as? ComponentActivity
                ?: ActivityUtils.getTopActivity() as? ComponentActivity ?: return
            ensureLoginThen(activity, onSuccess, onFailure)
        } catch (e: Exception) {
            e.printStackTrace()
            onSuccess.invoke()
        }
    } else {
        onSuccess.invoke()
    }
}

fun ensureLoginThen(activity: ComponentActivity, onSuccess: () -> Unit, onFailure: () -> Unit) {
    activity.lifecycleScope.launch(Dispatchers.Main) {
        val needLogin = if (LoginGuard.isSkipped(activity)) false else
            AccountSdk.instance.remoteConfig?.getLoginBeforeMemPage()
        if (needLogin == true) {
            try {
                // Callbacks map as in ensureLoggedIn: checkLogin's second callback means failure,
                // and its third means success.
                LoginGuard.checkLogin(
                    activity,
                    { ToastUtils.showRes(activity, R.string.login_tip, 0) },
                    { onFailure.invoke() },
                    { onSuccess.invoke() }
                )
            } catch (e: Exception) {
                e.printStackTrace()
                onSuccess.invoke()
            }
        } else {
            onSuccess.invoke()
        }
    }
}

/**
 * Passes the literal string "null" as the source, not a null reference.
 */
fun Context.openMemPage() = openMemPageFrom("null")

fun Context.openMemPageFrom(fromSourcePage: String) {
    runWithLoginCheck(
        this,
        { startMemActivity(fromSourcePage, this) },
        {}
    )
}

fun ComponentActivity.startMemAfterLogin(fromSourcePage: String) {
    lifecycleScope.launch {
        // A true result stops here without opening the page.
        if (awaitLogin(this@startMemAfterLogin)) return@launch
        Mem.getInstance().fromSourcePage = fromSourcePage
        startActivity(Mem.getInstance().createMemIntent(this@startMemAfterLogin))
    }
}

private fun startMemActivity(fromSourcePage: String, context: Context) {
    Mem.getInstance().fromSourcePage = fromSourcePage
    context.startActivity(Mem.getInstance().createMemIntent(context))
}
