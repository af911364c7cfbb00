/*
 * When its owner is destroyed, unregisters the launcher in the shared ref unless resultReceived
 * shows a result already arrived, then removes itself. Both refs must be set beforehand.
 */
package com.ralbenex.accountservices.logic

import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.internal.Ref

class MemLifecycleObserver : DefaultLifecycleObserver {
    lateinit var resultReceived: Ref.BooleanRef
    lateinit var launcher: Ref.ObjectRef<ActivityResultLauncher<*>?>
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        if (!resultReceived.element) {
            launcher.element?.unregister()
        }
        owner.lifecycle.removeObserver(this)
    }
}
