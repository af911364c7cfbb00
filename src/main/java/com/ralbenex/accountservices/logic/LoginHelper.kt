/*
 * Turns the callback-based login launch into a suspending call.
 */
package com.ralbenex.accountservices.logic

import android.content.Context
import androidx.activity.result.ActivityResultRegistry
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.suspendCancellableCoroutine
import util.resumeSafely

/** Opens login and answers its result code (888: signed in). */
object LoginHelper {
    /**
     * Suspends the caller until the launched login reports its result, then returns that result's
     * code as it is.
     */
    suspend fun start(context: Context, owner: LifecycleOwner, registry: ActivityResultRegistry): Int =
        suspendCancellableCoroutine { cont ->
            Login.getInstance().launchLoginForResult(context, owner, registry) { cont.resumeSafely(it.resultCode) }
        }
}
