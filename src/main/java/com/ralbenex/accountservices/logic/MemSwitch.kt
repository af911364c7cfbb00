package com.ralbenex.accountservices.logic

/** Whether the membership page opens as subscriptionConfig.memActivityWithSource (when set). */
object MemSwitch {
    var enabled = false

    fun isEnabled() = enabled
}
