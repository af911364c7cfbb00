/*
 * Drives an in-app update flow in which a dialog built from fetched update info either downloads a
 * new APK inside the app or opens the update link in a browser. The download runs in a background
 * coroutine and collects a flow of states. Each state feeds the dialog's progress bar and an
 * ongoing notification, and is stored in a shared volatile field. A lifecycle observer tracks
 * whether the activity is in the foreground. A finished download installs at once in the
 * foreground; otherwise it waits for the next resume. The channel and notification builder must
 * exist before a download starts.
 */
package com.ralbenex.accountservices.logic

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.core.graphics.drawable.toBitmapOrNull
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import api.UpdateApi
import com.ralbenex.accountservices.logic.view.dialog.UpdateDialog
import com.ralbenex.accountservices.logic.view.dialog.UpdateInstallDialog
import com.ralbenex.accountservices.moudle.CheckAppInfoData
import com.ralbenex.accountservices.moudle.CheckAppInfoModel
import com.blankj.utilcode.util.AppUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import content.TextContent
import app.login.AccountSdk
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import log.Logger

/**
 * Encapsulates the update / download / notification logic.
 */
class UpdateDelegate(private val activity: FragmentActivity) {

    /**
     * Set by showDownloadNotification; downloadApk gives up immediately while this is still null.
     */
    private var notificationBuilder: NotificationCompat.Builder? = null
    /**
     * Filled lazily by createNotificationChannel, which callers run first whenever this is null.
     */
    private var notificationManager: NotificationManager? = null
    /**
     * Written from the IO coroutine and read on the main thread by the lifecycle observer.
     */
    @Volatile
    private var downloadState: ApkDownloader.DownloadState = ApkDownloader.DownloadState.Idle
    /**
     * True between ON_RESUME and ON_STOP; decides whether a finished download installs at once or
     * waits.
     */
    @Volatile
    private var resumed = false

    // ---- public API ----

    fun isDownloadNotificationActive(): Boolean {
        // Creating the channel first makes the manager non-null for the !! below. Any non-Idle
        // state, including Finished but not yet installed, counts as active, as does a
        // still-visible download notification.
        if (notificationManager == null) createNotificationChannel()
        if (downloadState != ApkDownloader.DownloadState.Idle) return true
        return notificationManager!!.activeNotifications.any { it.id == NOTIFICATION_ID }
    }

    /**
     * Shows the update dialog; on confirm either downloads the package (with a progress
     * notification) or opens the update URL in a browser.
     */
    fun showUpdateDialog(updateAppInfo: CheckAppInfoModel) {
        // Without data there is nothing to show.
        val data: CheckAppInfoData = updateAppInfo.data ?: return
        val activity = this.activity

        val updateDialog = UpdateDialog()
        // Any forceUpdate other than 0 makes the dialog non-cancelable.
        updateDialog.isCancelable = data.forceUpdate == 0
        data.updateDesc?.let { updateDialog.setContent(TextContent(parseDescriptionList(it))) }
        // The click lambda returns true on the in-app download path and false on the browser path.
        updateDialog.setOnUpdateClick {
            // Only URLs containing this substring are downloaded in the app; any other goes to an
            // ACTION_VIEW intent.
            if (data.updateUrl?.contains("aliyuncs") == true) {
                // Order matters: the manager must exist before the notification is posted. The
                // builder must exist before downloadApk runs. The observer is registered so a
                // download finishing in the background can be installed on return.
                if (notificationManager == null) createNotificationChannel()
                showDownloadNotification(activity)
                registerLifecycleObserver { updateDialog.dismiss() }
                downloadApk(data.updateUrl!!, { updateDialog.setProgress(it) }) {
                    updateDialog.dismiss()
                }
                true
            } else {
                activity.startActivity(Intent("android.intent.action.VIEW", Uri.parse(data.updateUrl)))
                false
            }
        }
        updateDialog.setCloseButton(data.forceUpdate != 0) {}
        updateDialog.show(activity.supportFragmentManager, "update")
    }

    /** Fetches the app update info. */
    suspend fun fetchUpdateInfo() =
        UpdateApi.checkAppInfo(AccountSdk.instance.appId)

    /**
     * Each call adds another observer; each removes itself on ON_DESTROY.
     */
    fun registerLifecycleObserver(onInstallDismissed: () -> Unit) {
        activity.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_RESUME -> {
                        resumed = true
                        // After a background finish, shows a forced install dialog and clears the
                        // notification. It resets the state to Idle so the dialog appears only
                        // once, then runs the callback.
                        if (downloadState is ApkDownloader.DownloadState.Finished) {
                            val installDialog = UpdateInstallDialog()
                            installDialog.setOnInstallClick {
                                // Uses the fixed cacheDir/temp.apk path rather than the path
                                // carried in the Finished state.
                                val path = AccountSdk.instance.context!!.cacheDir.path + "/temp.apk"
                                AppUtils.installApp(File(path))
                            }.setForceInstall(true)
                                .show(activity.supportFragmentManager, "no")
                            notificationManager?.cancel(NOTIFICATION_ID)
                            downloadState = ApkDownloader.DownloadState.Idle
                            onInstallDismissed()
                        }
                    }
                    Lifecycle.Event.ON_STOP -> resumed = false
                    Lifecycle.Event.ON_DESTROY -> activity.lifecycle.removeObserver(this)
                    else -> {}
                }
            }
        })
    }

    /**
     * Needs showDownloadNotification to have run first; otherwise onDone fires immediately and
     * nothing downloads.
     */
    fun downloadApk(url: String, onProgress: (Int) -> Unit, onDone: () -> Unit) {
        if (notificationBuilder == null) {
            Logger.d("builder is null")
            onDone()
            return
        }
        GlobalScope.launch(Dispatchers.IO) {
            // An exception while creating the flow is treated like a failure: the notification is
            // cancelled and onDone runs.
            val downloadFlow = runCatching { ApkDownloader().downloadFromUrl(url) }.getOrNull()
            if (downloadFlow == null) {
                notificationManager?.cancel(NOTIFICATION_ID)
                onDone()
                return@launch
            }
            downloadFlow.collect { state ->
                downloadState = state
                when (state) {
                    is ApkDownloader.DownloadState.Progress -> {
                        // UI work moves to Main. The percent is out of 100, so 42 shows 42% and a
                        // bar filled to 42/100.
                        withContext(Dispatchers.Main) {
                            onProgress(state.percent)
                            notificationBuilder!!.setContentText("已下载 ${state.percent}%")
                            notificationBuilder!!.setProgress(100, state.percent, false)
                            notificationManager?.notify(NOTIFICATION_ID, notificationBuilder!!.build())
                        }
                    }
                    is ApkDownloader.DownloadState.Finished -> {
                        // In the foreground the APK installs right away. In the background the
                        // Finished state is kept for the observer, and the notification turns into
                        // an install prompt; setProgress(0, 0, false) removes its bar.
                        if (resumed) {
                            AppUtils.installApp(File(state.path))
                            notificationManager?.cancel(NOTIFICATION_ID)
                            onDone()
                        } else {
                            notificationBuilder!!.setContentText("下载成功, 点击开始安装")
                            notificationBuilder!!.setProgress(0, 0, false)
                            notificationManager?.notify(NOTIFICATION_ID, notificationBuilder!!.build())
                        }
                    }
                    is ApkDownloader.DownloadState.Failed -> {
                        // Resetting to Idle stops a failed download from counting as active.
                        downloadState = ApkDownloader.DownloadState.Idle
                        notificationManager?.cancel(NOTIFICATION_ID)
                        onDone()
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Tapping the notification relaunches this activity's class. SINGLE_TOP reuses an instance
     * already on top instead of stacking another. FLAG_IMMUTABLE is required for PendingIntents on
     * Android 12 and later.
     */
    fun showDownloadNotification(activity: Activity) {
        notificationBuilder = NotificationCompat.Builder(activity, CHANNEL_ID)
            .setContentTitle(AppUtils.getAppName() + "最新包")
            .setSmallIcon(android.R.drawable.stat_sys_download)
            .setLargeIcon(AppUtils.getAppIcon()?.toBitmapOrNull())
            .setProgress(100, 0, false)
            .setAutoCancel(true)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setDefaults(NotificationCompat.DEFAULT_ALL)
            .also {
                it.setTicker("s")
                val intent = Intent(activity, activity.javaClass).apply {
                    setPackage(activity.getPackageName())
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                }
                it.setContentIntent(
                    PendingIntent.getActivity(
                        activity,
                        0,
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                )
            }
        // Posts only if the manager exists; the builder is kept either way.
        notificationManager?.notify(NOTIFICATION_ID, notificationBuilder!!.build())
    }

    fun createNotificationChannel() {
        val notificationChannel = NotificationChannel(CHANNEL_ID, "name", NotificationManager.IMPORTANCE_HIGH)
        notificationManager = activity.getSystemService(NotificationManager::class.java)
        notificationManager?.createNotificationChannel(notificationChannel)
    }

    /**
     * The description is a JSON array of strings, so ["Fix A","Add B"] becomes "Fix A\nAdd B\n"
     * with a trailing newline.
     */
    fun parseDescriptionList(json: String): String {
        return Gson().fromJson<List<String>>(json, object : TypeToken<List<String>>() {}.type)
            .joinToString("") { "$it\n" }
    }

    companion object {
        /**
         * One fixed id, so each update replaces the same notification and cancel removes it.
         */
        private const val NOTIFICATION_ID = 1
        private const val CHANNEL_ID = "download"
    }
}
