/*
 * Drives a user header view: it wires the login and personal-center clicks, fills the name, uid
 * and VIP texts from DeviceInfo, and refreshes them each time the host reaches RESUMED.
 * bindUserInfoView must be called first, because it sets userInfoView and, by touching the lazy
 * scope, registers this observer on the fragment's view lifecycle or else on the activity. Each
 * refresh waits for the view model's deleteAccount callback before updateSubtitles, and for
 * restoreAccount before updateUserInfoTexts. onDestroy cancels the repeating job.
 */
package com.ralbenex.accountservices.logic.viewCtl.usercenter

import android.view.View

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import app.login.AccountSdk

import com.ralbenex.accountservices.logic.AccountEditPage
import com.ralbenex.accountservices.logic.LoginPage
import com.ralbenex.accountservices.logic.R
import com.ralbenex.accountservices.logic.startMemAfterLogin
import com.ralbenex.accountservices.logic.viewmodel.AccountViewModel

import device.DeviceInfo

import java.util.concurrent.CancellationException

import kotlin.coroutines.resume

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

import click.ClickGuard

/**
 * 用户信息头部控制器。
 *
 * 负责绑定用户信息视图、响应登录/个人中心点击并同步用户资料展示。
 */
class UserInfoViewController(
    val activity: ComponentActivity,
    private val fragment: Fragment?,
    val accountViewModel: AccountViewModel,
) : DefaultLifecycleObserver {

    constructor(activity: ComponentActivity, accountViewModel: AccountViewModel)
        : this(activity, null, accountViewModel)

    private val lifecycleScope by lazy { createLifecycleScope() }
    /**
     * Read once at construction. When true, the identity views are hidden and updateSubtitles
     * never writes to them.
     */
    private val hideSensitiveInfo = AccountSdk.instance.statusStore.isHideSensitiveInfo()
    private lateinit var repeatJob: Job
    private lateinit var userInfoView: UserInfoView


    /**
     * 绑定用户信息视图，并初始化点击逻辑与资料自动同步。
     */
    fun bindUserInfoView(userInfoView: UserInfoView) {
        this.userInfoView = userInfoView
        // Compact views get no personal-center click on openView or nameView.
        if (!userInfoView.isCompact) {
            userInfoView.openView.setOnClickListener { navigateToPersonalCenter() }
            userInfoView.nameView.setOnClickListener { navigateToPersonalCenter() }
        }
        userInfoView.loginView.setOnClickListener {
            if (ClickGuard.isFastClick()) {
                return@setOnClickListener
            }
            val token = DeviceInfo.getToken()
            // No token means the user is not logged in, so the login page opens; otherwise the
            // account edit page opens. When isAdAllowed is false, the open call is wrapped so that
            // a thrown exception is printed and swallowed; when it is true, exceptions propagate.
            if (token.isNullOrEmpty()) {
                 if (AccountSdk.instance.isAdAllowed) {
                     LoginPage.open(activity)
                 } else {
                     try {
                         LoginPage.open(activity)
                     } catch (e: Exception) {
                         e.printStackTrace()
                     }
                 }
                 return@setOnClickListener
            }
            if (AccountSdk.instance.isAdAllowed) {
                AccountEditPage.open(activity)
            } else {
                try {
                    AccountEditPage.open(activity)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        }

        if (hideSensitiveInfo) {
            userInfoView.nameView.visibility = View.GONE
            userInfoView.idView.visibility = View.GONE
            userInfoView.picView.visibility = View.GONE
            userInfoView.loginView.visibility = View.GONE
        }
        updateSubtitles()
        updateUserInfoTexts()
        // This first access of the lazy scope registers the observer, so onDestroy can only run
        // after repeatJob is assigned. repeatOnLifecycle reruns its block on every return to
        // RESUMED, and each run launches a fresh query.
        repeatJob = lifecycleScope.launch {
            try {
                activity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    ensureActive()
                    startCollectingUserInfo()
                }
            } catch (e: CancellationException) {
                e.printStackTrace()
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        repeatJob.cancel()
    }

    // 依次等待账户数据回调，先刷新昵称/UID，再刷新资料文本。
    fun startCollectingUserInfo() {
        // The query runs in lifecycleScope rather than in the scope of the repeatOnLifecycle
        // block.
        lifecycleScope.launch {
            queryUserInfoSuspend()
        }
    }

    private fun createLifecycleScope(): LifecycleCoroutineScope {
        val targetFragment = fragment
        // In AndroidX, reading viewLifecycleOwner throws when the fragment has no view, so binding
        // must happen between the creation and destruction of the fragment's view.
        if (targetFragment != null) {
            targetFragment.viewLifecycleOwner.lifecycle.addObserver(this)
            targetFragment.viewLifecycleOwner.lifecycleScope?.let { return it }
        }
        activity.lifecycle.addObserver(this)
        return activity.lifecycleScope
    }


    private fun navigateToPersonalCenter() {
        if (ClickGuard.isFastClick()) {
            return
        }
        // Same pattern as the login click: exceptions are swallowed only when isAdAllowed is
        // false.
        if (AccountSdk.instance.isAdAllowed) {
            activity.startMemAfterLogin("个人中心")
        } else {
            try {
                activity.startMemAfterLogin("个人中心")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private suspend fun queryUserInfoSuspend() = withContext(Dispatchers.Main) {
        // Suspends on the main thread until deleteAccount calls back, then refreshes the name and
        // uid. The second wait, on restoreAccount, gates the VIP texts. Cancelling the coroutine
        // abandons the wait.
        suspendCancellableCoroutine<Unit> { continuation ->
            accountViewModel.deleteAccount {
                continuation.resume(Unit)
            }
        }

        updateSubtitles()

        suspendCancellableCoroutine<Unit> { continuation ->
            accountViewModel.restoreAccount {
                continuation.resume(Unit)
            }
        }

        updateUserInfoTexts()
    }

    private fun updateSubtitles() {
        if (hideSensitiveInfo) {
            return
        }
        // Example: a logged-in user with an empty nickname and uid "123" sees the default name and
        // "uid: 123"; with an empty uid, the id line is cleared.
        if (DeviceInfo.getToken().isNullOrEmpty()){
            userInfoView.nameView.text = activity.getString(R.string.bgas_user_default_name)
            userInfoView.idView.text = activity.getString(R.string.bgas_user_login_hint)
            return
        }
        if (!DeviceInfo.nickname.isNullOrEmpty()) {
            userInfoView.nameView.text = DeviceInfo.nickname
        } else {
            userInfoView.nameView.text = activity.getString(R.string.bgas_user_default_name)
        }
        if (DeviceInfo.uid.isNullOrEmpty()) {
            userInfoView.idView.text = ""
        } else {
            userInfoView.idView.text = "uid: " + DeviceInfo.uid
        }

    }

    /**
     * 刷新标题、副标题和头像文本。
     */
    private fun updateUserInfoTexts() {
        // Unlike updateSubtitles, these texts are written even when sensitive info is hidden.
        userInfoView.vipNameView.text = getStringResource(DeviceInfo.titleKey, DeviceInfo.titleDefault)
        userInfoView.vipDetailView.text = getStringResource(DeviceInfo.subtitleKey, DeviceInfo.subtitleDefault)
        userInfoView.openView.text = getStringResource(DeviceInfo.footerKey, DeviceInfo.footerDefault)
    }

    /**
     * 将用户资料配置里的 key 动态映射为当前模块的字符串资源。
     */
    private fun getStringResource(key: String?, default: String?): String {
        // Example: key "vip" looks up the string account_services_mine_vip in the activity's
        // package. An id of 0 or any exception falls back to default, and a null default gives an
        // empty string.
        if (key.isNullOrEmpty()) {
            return default ?: ""
        }
        return try {
            val resId = activity.resources.getIdentifier(
                "account_services_mine_$key",
                "string",
                activity.packageName,
            )
            if (resId != 0) {
                activity.getString(resId)
            } else {
                default ?: ""
            }
        } catch (e: Exception) {
            default ?: ""
        }
    }
}
