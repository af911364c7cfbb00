/*
 * Reads string resources with a fallback, and drives the purchase loading dialog and toasts
 * through the load-dialog owner looked up from the activity. Each UI helper first checks the
 * matching flag on the request. When the flag is set but no owner is found, it only logs a
 * warning. When the flag is clear, it logs at info level and shows nothing.
 */
package purchase

import androidx.activity.ComponentActivity
import androidx.annotation.StringRes
import app.login.AccountSdk
import com.ralbenex.accountservices.proxy.req.PurchaseReq
import log.Logger
import ui.LoadDialogs

//获取字符串如果没有则返回默认值
fun resolveString(@StringRes resId: Int, default: String): String {
    return getStringOrDefault(resId, default)
}

fun getStringOrDefault(@StringRes resId: Int, default: String): String {
    // Returns default when the SDK context is null, for example before the SDK holds one.
    return AccountSdk.instance.context?.getString(resId)?:default
}


/** The purchases' loading dialog and toasts, in the activity that owns them (ui.LoadDialogs). */
object PurchaseHelper {

/**
 * Hides only when the request asked for a loading dialog, mirroring showLoadDialog's check.
 */
fun hideLoadDialog(repository: BaseRepository, activity: ComponentActivity, purchaseReq: PurchaseReq) {
    val owner = LoadDialogs.getOwner(activity)
    if (purchaseReq.showLoadDialog) {
        owner?.hideLoading() ?: Logger.w("hideLoadDialog: onLoadDialogToastOwner is null ,but purchaseReq.getShowLoadDialog() is true")
    } else {
        Logger.i("IPurchase", "hideLoadDialog: purchaseReq.getShowLoadDialog() is false")
    }
}

/**
 * cancel sets whether the dialog can be dismissed, delay is passed to showTaggedLoading, and a
 * null msg is passed on as is.
 */
fun showLoadDialog(
    repository: BaseRepository,
    activity : ComponentActivity,
    purchaseReq: PurchaseReq,
    cancel: Boolean = true,
    delay: Long = 0L,
    msg: String? = null
) {
    val owner = LoadDialogs.getOwner(activity)
    if (purchaseReq.showLoadDialog) {
        // Cancelability is applied before showing. It is skipped if either the owner or its dialog
        // is null.
        owner?.getLoadDialog()?.setLoadCancelable(cancel)
        owner?.showTaggedLoading(msg, true, delay) ?: Logger.w("showLoadDialog: onLoadDialogToastOwner is null ,but purchaseReq.getShowLoadDialog() is true")
    } else {
        Logger.i("IPurchase", "showLoadDialog: purchaseReq.getShowLoadDialog() is false")
    }
}

    /**
     * Shows msg as a toast only when the request's showToast flag is true.
     */
    fun showToast(repository: BaseRepository, activity : ComponentActivity, purchaseReq: PurchaseReq, msg: String?) {
    val owner = LoadDialogs.getOwner(activity)
    if (purchaseReq.showToast) {
        // A null message shows nothing and logs nothing, even when toasts are enabled.
        msg?.let {
            if (owner != null) {
                owner.showToast(msg)
            } else {
                Logger.w("toast: onLoadDialogToastOwner is null ,but purchaseReq.getShowToast() is true, msg = $msg")
            }
        }
    } else {
        Logger.i("IPurchase", "toast: purchaseReq.getShowToast() is false")
    }
}
}
