package app.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.Log
import com.ralbenex.accountservices.interfaces.IComment
import java.util.ServiceLoader
import log.Logger

object AppMarketUtils {

    /**
     * Cached across calls because the object is a singleton; while no provider has been found it
     * stays null, so every call repeats the ServiceLoader lookup.
     */
    private var commentService: IComment? = null

    /**
     * Returns the installed package's longVersionCode, or -1 when the package is missing, so an
     * absent store never passes the version thresholds below.
     */
    private fun getVersionCode(context: Context, packageName: String): Long {
        try {
            val packageInfo = context.packageManager.getPackageInfo(packageName, PackageManager.GET_META_DATA)
            if (packageInfo != null) {
                return packageInfo.longVersionCode
            }
        } catch (e: PackageManager.NameNotFoundException) { /* Do nothing */
        }
        return -1L
    }

    suspend fun openAppMarket(activity: Activity): Any {
        Logger.d(
            "openAppMarket",
            "isGoogle:${AccountSdk.instance.agreementConfig.isGoogle},iComment:${commentService == null}"
        )

        if (AccountSdk.instance.agreementConfig.isGoogle) {
            if (commentService == null) {
                // ServiceLoader instantiates providers lazily while iterating, and this loop keeps
                // the last one found; with no providers commentService stays null.
                val iComments =
                    ServiceLoader.load(IComment::class.java, this.javaClass.classLoader)
                for (iComment in iComments) {
                    commentService = iComment
                }
            }
            Logger.d("openAppMarket", "iComment:${commentService}")

            // A normal return from toReview ends the method with its value; a thrown exception is
            // printed and the store-intent path runs instead.
            commentService?.let {
                try {
                    return it.toReview(activity)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        Logger.d("openAppMarket", "---------")
        return try {
            // Lowercasing makes brand matching case-insensitive; any brand not listed leaves
            // pkgMarket and dataUrl empty, giving a generic market URI with no package
            // restriction.
            val manufacturer = Build.BRAND.lowercase()
            var pkgMarket = ""
            var dataUrl = ""
            if (manufacturer == "xiaomi" || manufacturer == "redmi") {
                // 使用默认的应用商店
            }
            if (manufacturer == "huawei") {
                pkgMarket = "com.huawei.appmarket"
            }
            if (manufacturer == "honor") {
                pkgMarket = "com.hihonor.appmarket"
            }
            if (manufacturer == "vivo") {
                pkgMarket = "com.bbk.appstore"
                dataUrl = "market://details?th_name=need_comment&id="
            }
            // Both checks run in order, so when both stores pass the threshold the second package
            // wins. If neither passes, pkgMarket stays empty but the oaps prefix is still used,
            // with no package restriction.
            if (manufacturer == "oppo" || manufacturer == "oneplus" || manufacturer == "realme") {
                if (getVersionCode(activity, "com.heytap.market") >= 84000L) {
                    pkgMarket = "com.heytap.market"
                }
                if (getVersionCode(activity, "com.oppo.market") >= 84000L) {
                    pkgMarket = "com.oppo.market"
                }
                dataUrl = "oaps://mk/developer/comment?pkg="
            }
            if (TextUtils.isEmpty(dataUrl)) {
                dataUrl = "market://details?id="
            }
            val intent =
                Intent(Intent.ACTION_VIEW, Uri.parse(dataUrl + activity.packageName))
            // setPackage limits resolution to that store, so if it is not installed
            // resolveActivity returns null and the generic intent below is used.
            if (!TextUtils.isEmpty(pkgMarket)) {
                intent.setPackage(pkgMarket)
            }
            // Checking resolution first avoids launching an intent nothing handles; only a
            // non-empty query result leads to launch and an early true.
            val componentName = intent.resolveActivity(activity.packageManager)
            if (componentName != null) {
                val list =
                    (activity.packageManager.queryIntentActivities(
                        intent,
                        0
                    ))
                if (!list.isNullOrEmpty()) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    activity.startActivity(intent)
                    return true
                }
            }
            // Last resort with no package set; if no app handles it, startActivity throws and the
            // catch returns false.
            val intent2 =
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + activity.packageName)
                )
            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(intent2)
            true
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            Log.e("LuckyDogUtils", "手机无应用商店")
            false
        }
    }
}
