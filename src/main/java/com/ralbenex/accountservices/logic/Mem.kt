/*
 * Builds the Intent for the membership page and offers entry points that route through JniLib.m
 * with two callbacks. createMemIntent uses the source-aware activity when MemSwitch is enabled and
 * that activity is configured; otherwise it uses the plain one. The singleton's fromSourcePage is
 * a shared field that the MemPages helpers set just before building the Intent.
 */
package com.ralbenex.accountservices.logic

import android.content.Context
import android.content.Intent
import app.login.AccountSdk
import com.ralbenex.accountservices.JniLib
import device.DeviceInfo
import kotlinx.coroutines.suspendCancellableCoroutine
import util.resumeSafely
import util.resumeWithExceptionSafely

class Mem {
    /**
     * Empty until a MemPages helper sets it; because the instance is shared, it keeps the last
     * value written.
     */
    var fromSourcePage: String = ""

    fun createMemIntent(context: Context): Intent {
        if (MemSwitch.isEnabled()) {
            val intent = this.createMemActivityIntent(context)
            if (intent != null) {
                return intent
            }
        }
        // Reached when the switch is off or no source-aware activity is set; throws if the plain
        // activity is also unset.
        val memActivity = AccountSdk.instance.subscriptionConfig.memActivity
            ?: throw NullPointerException("memActivity is null, please set memActivity in MemConfig ")
        return Intent(context, memActivity)
    }

    fun createMemActivityIntent(context: Context): Intent? {
        val clz = AccountSdk.instance.subscriptionConfig.memActivityWithSource ?: return null
        return Intent(
            context,
            clz
        )
    }

    companion object {
        private var instance: Mem? = null

        fun getInstance(): Mem {
            if (instance == null) {
                synchronized(Mem::class.java) {
                    if (instance == null) {
                        instance = Mem()
                    }
                }
            }
            return instance!!
        }

        /**
         * Example: getMemAutoOpen() returns 2 and getLaunchCount() returns 1, so nothing opens;
         * with a launch count of 3 the page opens from "AutoEnter". A null remote config opens the
         * page unconditionally with source "null".
         */
        private fun autoOpenMem(context: Context) {
            val remoteConfig = AccountSdk.instance.remoteConfig
            if (remoteConfig != null) {
                when (remoteConfig.getMemAutoOpen()) {
                    1 -> {
                        context.openMemPageFrom("AutoEnter")
                    }

                    2 -> {
                        if (DeviceInfo.getLaunchCount() > 1) {
                            context.openMemPageFrom("AutoEnter")
                        }
                    }

                    else -> {}
                }
            } else {
                context.openMemPage()
            }
        }

        fun openMem(context: Context) {
            JniLib.m(context, {
                autoOpenMem(context)
            }, null)
        }

        /**
         * Resumes false from the first callback and true from the second; an exception thrown
         * synchronously by the call is passed to the awaiting coroutine.
         */
        suspend fun awaitMemLogin(context: Context): Boolean = suspendCancellableCoroutine<Boolean> { continuation ->
            try {
                JniLib.m(
                    context,
                    {
                        continuation.resumeSafely(false)
                    },
                    {
                        continuation.resumeSafely(true)
                    }
                )
            } catch (e: Exception) {
                continuation.resumeWithExceptionSafely(e)
            }
        }

        fun openMemWithCallbacks(
            context: Context,
            onSuccess: (() -> Unit)?,
            onFailure: (() -> Unit)?
        ) {
            JniLib.m(context, onSuccess, onFailure)
        }

        /** The membership gate's answer (JniLib.m). */
        fun isMember(context: Context): Boolean {
            // member becomes true only if the second callback runs before JniLib.m returns; a
            // later invocation cannot change the returned value.
            var member = false
            JniLib.m(context, null) { member = true }
            return member
        }

    }
}
