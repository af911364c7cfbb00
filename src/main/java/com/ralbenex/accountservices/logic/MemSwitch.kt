package com.ralbenex.accountservices.logic

/** Whether the membership page opens as subscriptionConfig.memActivityWithSource (when set); nothing turns it on. */
object MemSwitch {
    fun isEnabled() = false
}
