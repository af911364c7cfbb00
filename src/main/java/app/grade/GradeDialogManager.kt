/*
 * Decides whether to show a rating dialog and, if so, shows it once after a delay.
 * startGradeDialog takes the settings (parseRemoteConfig builds them from JSON), checks a stored
 * flag, an on switch, a random chance and the launch count. If all pass, it records the app's
 * activity package names and schedules goGrade on the main thread after timeOn seconds. goGrade
 * shows GradeDialog when the top activity's package matches one of those names and showDialog is
 * still set. showGradeDialog clears showDialog, so each successful schedule yields at most one
 * dialog.
 */
package app.grade

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import com.ralbenex.accountservices.grade.GoodReputationBean
import com.ralbenex.accountservices.grade.GradeDialog
import com.blankj.utilcode.util.ActivityUtils
import device.DeviceInfo
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import log.Logger
import org.json.JSONObject
import kotlin.random.Random

object GradeDialogManager {

    /**
     * Holds the pending delayed task; startGradeDialog cancels it before launching another, so
     * only the latest schedule fires.
     */
    private var scope: Job? = null
    private var reputationBean = GoodReputationBean()
    /**
     * Refilled on each passing startGradeDialog; if it is empty, goGrade never finds a match and
     * shows nothing.
     */
    private val pendingPackages = mutableListOf<String>()

    /**
     * Set true when startGradeDialog's checks pass and false when they fail or once the dialog is
     * shown, so a later goGrade does nothing.
     */
    private var showDialog = true

    private val mmkvLazy = lazy { createMmkv() }

    /**
     * 展示好评弹窗
     */
    fun showGradeDialog(activity: Activity) {
        // Cleared before showing, so a second goGrade call cannot stack another dialog.
        showDialog = false
        GradeDialog(activity).show()

    }

    private fun createMmkv(): MMKV = MMKV.defaultMMKV()

    private val mmkv: MMKV
        get() = mmkvLazy.value

    /**
     * 获取app里面的activity的packageName
     */
    private fun getActivityPackageNames(context: Context): List<String> {

        try {
            val packageInfo = context.packageManager.getPackageInfo(
                context.packageName,
                PackageManager.GET_ACTIVITIES
            )
            val activities = packageInfo.activities
            if (activities != null) {
                // Maps each declared activity to its packageName, so the list can hold repeated
                // entries.
                return activities.map { it.packageName }.toList()
            }

        } catch (e: Exception) {
            // Any failure falls through to the empty list, which leaves goGrade unable to match.
            e.printStackTrace()
        }

        return listOf()
    }

    /**
     * Reads true when the key has never been written.
     */
    private val shouldShowGradeDialog: Boolean
        get() = mmkv.getBoolean("ShowGradeDialog", true)

    fun setShowGradeDialog(showGradeDialog: Boolean) {
        mmkv.encode(
            "ShowGradeDialog",
            showGradeDialog
        )
    }

    fun goGrade() {
        Logger.d(
            "test_xyz",
            "goGrade: ---" + pendingPackages.joinToString { it })

        try {
            val acts: Activity? = ActivityUtils.getTopActivity()
            if (acts != null) {
                var isFind = false
                for (componentPackageName in pendingPackages) {
                    // Substring test: a top package "a.b.c" matches an entry "a.b".
                    if (acts.packageName.contains(componentPackageName)) {
                        isFind = true
                        break
                    }
                }
                // A finishing or destroyed activity cannot host a dialog.
                if (acts.isDestroyed || acts.isFinishing) {
                    return
                }

                if (isFind && showDialog) {
                    // Posts to the UI thread because goGrade is public; the scheduled path already
                    // runs on Main.
                    acts.runOnUiThread { showGradeDialog(acts) }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun runGradeFlow() {
        goGrade()
    }

    /**
     * 延时后尝试展示好评弹窗
     *
     */
    fun startGradeDialog(mContext: Context, goodReputationBean: GoodReputationBean) {
        Logger.d("test_xyz", "startGradeDialogTask: goodReputationBean:$goodReputationBean")

        // Replaced on every call, even when the checks below fail.
        reputationBean = goodReputationBean

        // The stored flag reads as true until setShowGradeDialog has written it; the remote
        // settings switch the dialog on, give its chance in percent and the starts it waits for.
        if (shouldShowGradeDialog && reputationBean.open && Random.nextInt(100) < reputationBean.probability &&
            DeviceInfo.getLaunchCount() >= reputationBean.functionStartNum
        ) {
            // Random.nextInt(100) gives 0..99, so probability 30 passes about 30 of 100 calls, 100
            // always passes and 0 never does.
            showDialog = true
            pendingPackages.clear()
            pendingPackages.addAll(getActivityPackageNames(mContext))

            // A negative timeOn schedules nothing, though the package list and showDialog are
            // still set for a direct goGrade call.
            if (reputationBean.timeOn >= 0L) {
                scope?.cancel()
                scope = GlobalScope.launch(Dispatchers.Main) {
                    // timeOn is in seconds; 50 becomes a 50000 ms delay.
                    delay((reputationBean.timeOn) * 1000)
                    Logger.d("test_xyz", "startGradeDialogTask: 延时结束")
                    runGradeFlow()
                }
            }
        } else {
            showDialog = false
        }
    }

    fun parseRemoteConfig(rawConfig: String?): GoodReputationBean {
        Logger.d("test_xyz", "initRemoteIsShowGrade: 好评弹窗远程配置：$rawConfig")

        val bean = GoodReputationBean()

        // A null or empty config returns GoodReputationBean's own defaults.
        if (!rawConfig.isNullOrEmpty() && rawConfig.isNotEmpty()) {
            try {
                // Expects {"data":{"default":{...}}} with every value given as a string; a missing
                // key throws and the fields set so far are kept.
                val jo = JSONObject(rawConfig).getJSONObject("data").getJSONObject("default")
                bean.open = jo.getString("open").toBoolean()
                // Non-numeric strings fall back to probability 100, functionStartNum 2 and timeOn
                // 50 seconds.
                bean.probability = jo.getString("probability").toIntOrNull() ?: 100
                bean.functionStartNum = jo.getString("functionStartNum").toIntOrNull() ?: 2
                bean.timeOn = jo.getString("timeOn").toLongOrNull() ?: 50L

                return bean
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        return bean
    }
}
