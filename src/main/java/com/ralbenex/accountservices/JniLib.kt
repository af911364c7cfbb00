package com.ralbenex.accountservices

import android.content.Context
import app.login.AccountSdk
import device.DeviceInfo

/**
 * The membership gate. It decides only from the membership the server last answered for the
 * signed-in user (DeviceInfo): the first callback runs for non-members, the second for members.
 */
object JniLib {
    @JvmStatic
    fun m(context: Context, notMember: (() -> Unit)?, member: (() -> Unit)?) {
        if (DeviceInfo.isMember()) member?.invoke() else notMember?.invoke()
    }

    @JvmStatic
    fun checkMembership(context: Context, notMember: (() -> Unit)?, member: (() -> Unit)?) =
        m(context, notMember, member)

    @JvmStatic
    fun checkMember(context: Context, notMember: (() -> Unit)?, member: (() -> Unit)?) =
        m(context, notMember, member)

    /** The text of a purchase result code: its string resource alpha_purchase_result_pay_failed_<code>, else the code. */
    @JvmStatic
    fun getMsg(code: Int): String {
        val context = AccountSdk.instance.context ?: return code.toString()
        val id = context.resources.getIdentifier("alpha_purchase_result_pay_failed_" + (if (code < 0) "minus_${-code}" else "$code"), "string", context.packageName)
        return if (id == 0) code.toString() else context.getString(id)
    }
}
