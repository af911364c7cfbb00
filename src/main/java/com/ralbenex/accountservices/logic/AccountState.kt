package com.ralbenex.accountservices.logic

import android.content.Context
import android.content.Intent
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import app.login.AccountSdk
import com.ralbenex.accountservices.moudle.v2.ProductDataV2
import storage.ProductStore

/**
 * The uninstall-retention offer (remote switch isUninstallMenuDiscount): its product and discount
 * from the remote config, and a countdown of [countdownMillis] from when the offer was first made.
 */
object AccountState {
    private val prefs get() = AccountSdk.instance.context!!.getSharedPreferences("uninstall_menu", Context.MODE_PRIVATE)

    /** When the offer was first made (the first time this is read). */
    fun startTime(): Long = prefs.getLong("start", 0L).takeIf { it > 0 }
        ?: System.currentTimeMillis().also { prefs.edit().putLong("start", it).apply() }

    fun countdownMillis() = 24 * 60 * 60 * 1000L

    fun discount(): Double = AccountSdk.instance.remoteConfig?.getUninstallMenuDiscountPoint() ?: 1.0

    fun productId(): String? = AccountSdk.instance.remoteConfig?.getUninstallMenuDiscountProductId()

    /** The offered product as last answered by the product server, if it was. */
    fun productData(): ProductDataV2? = ProductStore.getProduct(0).firstOrNull { it.productId == productId() }

    /**
     * With the remote switch on, the launcher icon's menu gets an entry (the uninstall menu) that
     * opens subscriptionConfig.uninstallMenuActivity; with it off the entry goes.
     */
    fun registerUninstallMenu(context: Context) {
        val page = AccountSdk.instance.subscriptionConfig.uninstallMenuActivity ?: return
        if (AccountSdk.instance.remoteConfig?.isUninstallMenuDiscount() != true) {
            ShortcutManagerCompat.removeDynamicShortcuts(context, listOf("uninstall_menu"))
            return
        }
        startTime()
        val name = AccountSdk.instance.remoteConfig?.getUninstallMenuDiscount() ?: "Uninstall"
        ShortcutManagerCompat.pushDynamicShortcut(context, ShortcutInfoCompat.Builder(context, "uninstall_menu")
            .setShortLabel(name).setIcon(IconCompat.createWithResource(context, android.R.drawable.ic_menu_delete))
            .setIntent(Intent(context, page).setAction(Intent.ACTION_VIEW)).build())
    }
}
