/*
 * Builds and drives a login page that is loaded through ServiceLoader. setUp registers a
 * LoginPageConfig with AccountSdk. Its delegate fills the custom view with back and close buttons
 * and one icon per registered login channel, and setUp then wires token success and failure
 * callbacks on each loaded LoginPage. A token result is verified through AccountViewModel, while
 * an icon tap goes through a jump dialog and getLoginInfo in loginWithDialog. Every callback
 * shares the controller field, which only setUp assigns, so handleActivityResult and all close
 * actions do nothing until setUp has found an implementation.
 */
package account.ui

import account.data.LoginPage
import account.data.LoginPageConfig
import account.data.LoginPageDelegate
import loading.LoadingHelper
import click.ClickGuard
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import app.login.AccountSdk
import com.ralbenex.accountservices.logic.R
import com.ralbenex.accountservices.logic.view.dialog.ToOtherAppDialog
import com.ralbenex.accountservices.logic.viewmodel.AccountViewModel
import com.ralbenex.commonbase.base.act.BaseActivity
import com.ralbenex.commonbase.base.dialog.LoadDialog
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import java.util.ServiceLoader
import utils.ToastUtils as ToastUtil

class LoginPrivacyPresenter {

    private var config: LoginPageConfig? = null
    /**
     * Holds the last LoginPage implementation iterated in setUp; every quit call goes through it,
     * including calls made from callbacks registered on earlier implementations.
     */
    private var controller: LoginPage? = null

    /**
     * Forwards the listener to the current controller; if this is called before setUp, or no
     * implementation was loaded, the listener is dropped.
     */
    fun handleActivityResult(onActivityResult: (Int, Int, Intent?) -> Unit) {
        controller?.setActivityResultListener(onActivityResult)
    }

    //获取对应的三方登录的icon
    private fun getIconRes(type: Int):Int? = when (type) {
        // Maps channel types 0 to 3 to icon resources; any other type yields null and
        // showIconsLayout skips it, so type 7 gets no icon.
        0 -> R.mipmap.a
        1 -> R.mipmap.d
        2 ->  R.mipmap.b
        3 -> R.mipmap.c
        else -> null
    }

    //创建登录页面
    fun setUp(
        activity: Activity,
        accountViewModel: AccountViewModel,
        currentIcon: Int,
        toBindPhone: () -> Unit
    ): LoginPrivacyPresenter {
        val sdk = AccountSdk.instance
        // The delegate only runs when the page inflates R.layout.a, so the view lookups and
        // listeners below apply to that custom layout.
        val config = config ?: LoginPageConfig().apply {
            setDelegate(R.layout.a, object : LoginPageDelegate{
                override fun onViewCreated(customView: View) {
                    val iconsLayout = customView.findViewById<LinearLayout>(R.id.q)
                    val tipsView = customView.findViewById<TextView>(R.id.C)
                    showIconsLayout(activity, iconsLayout, tipsView, accountViewModel,toBindPhone)
                    val backView = customView.findViewById<TextView>(R.id.a)
                    backView.setOnClickListener {
                        if (!ClickGuard.isFastClick()){
                            controller?.quitLoginPage()
                        }
                    }

                    val closeView = customView.findViewById<ImageView>(R.id.m)
                    closeView.setImageResource(currentIcon)
                    // Unlike the back button, close has no ClickGuard check, so each tap calls
                    // quitLoginPage.
                    closeView.setOnClickListener {
                        controller?.quitLoginPage()
                    }
                }
            })
            // Titles are wrapped in 《》 and paired with the agreement and privacy URLs held by
            // AccountSdk.
            setProtocolOne("《${activity.getString(R.string.bgas_user_agreement)}》", sdk.userAgreementUrl)
            setProtocolTwo("《${activity.getString(R.string.bgas_privacy_policy)}》",sdk.privacyUrl)
            setTextColors(Color.BLACK,activity.getColor(R.color.a) )
        }
        sdk.setLoginPageConfig(config)
        // Loads LoginPage implementations through ServiceLoader with this class's loader. If none
        // is found, controller stays null, no callbacks are set, and every controller?.quitLoginPage()
        // does nothing.
        ServiceLoader.load(
            LoginPage::class.java,
            LoginPrivacyPresenter::class.java.classLoader
        ).forEach {
            // Each implementation is prepared and shows its loading state before it becomes
            // controller and gets its callbacks.
            it.preparePage(activity)
            it.showLoginLoading()
            controller = it
            it.requestTokenSuccess { eventType, dataContent ->
                if (dataContent == null) return@requestTokenSuccess
                // 1000 时用 token 校验登录，1002 / 2005 关闭页面并结束当前 Activity
                when (eventType) {
                    1000 -> {
                        // A 1000 event without a token is ignored; with a token, the message is
                        // toasted whether or not verification succeeds, and only a true flag
                        // closes the page.
                        val token = dataContent.token ?: return@requestTokenSuccess
                        accountViewModel.verifyToken(token) { flag,message ->
                            ToastUtil.show(activity,message.orEmpty(), Toast.LENGTH_SHORT)
                            if (flag){
                                controller?.quitLoginPage()
                                // Only a BaseActivity goes through navigateAfterLogin. Any other
                                // activity just finishes.
                                if (activity is BaseActivity){
                                    activity.navigateAfterLogin(accountViewModel)
                                }else {
                                    activity.finish()
                                }
                            }

                        }
                    }
                    1002 -> {
                        controller?.quitLoginPage()
                        activity.finish()
                    }
                    2005 -> {
                        controller?.quitLoginPage()
                        activity.finish()
                    }
                }

            }
            // Any failure event with data closes the page, but only 1002 also finishes the
            // activity; a null dataContent leaves the page open.
            it.requestTokenFailure { eventType, dataContent ->
                if (dataContent == null) return@requestTokenFailure
                when (eventType) {
                    1002 -> {
                        controller?.quitLoginPage()
                        activity.finish()
                    }
                    else -> {
                        controller?.quitLoginPage()
                    }
                }

            }
        }
        // Returned so calls can be chained, e.g. setUp(...).handleActivityResult(...).
        return this
    }

    //渲染登录页面的快捷登录icon
    private fun showIconsLayout(
        activity: Activity,
        loginIconLayout : LinearLayout,
        msgTips : TextView,
        accountViewModel: AccountViewModel,
        toBindPhone:()->Unit
    ){
        val sdk = AccountSdk.instance
        // Sorted and deduplicated, so channels [3, 0, 3] give icons for 0 then 3, in that order.
        val channels = sdk.registeredChannels.toSortedSet()
        if (channels.isNotEmpty()) {
            channels.forEach { type ->
                val res = getIconRes(type) ?: return@forEach
                val iv = ImageView(activity)
                iv.setImageResource(res)
                loginIconLayout.addView(iv)
                // Padding is in pixels: 30 on the left and right, none vertically.
                iv.setPadding(30, 0, 30, 0)
                iv.setOnClickListener {
                    // loginType is set before the visibility check, so it changes even when the
                    // tap only produces the toast.
                    accountViewModel.loginType = type
                    // A null controller counts as not visible and falls to the toast.
                    if(controller?.isLoginPageVisible()==true){
                        LogUtils.d("rust","ali?.getIfPrivacyChecked() ${controller?.isLoginPageVisible()} activity $activity")
                        // The jump dialog and the loading dialog use the top activity (ActivityUtils).
                        // Toasts and finishing use the passed activity.
                        val currentActivity = ActivityUtils.getTopActivity()
                        ToOtherAppDialog(currentActivity).setOnConfirm {loginWithDialog(currentActivity,accountViewModel,activity,toBindPhone) }.show()

                    }else{
                        ToastUtil.show(activity,"请同意隐私政策和用户协议", Toast.LENGTH_SHORT)
                    }
                }
            }
        }else{
            // With no channels registered, the tips text is hidden and the icon layout stays
            // empty.
            msgTips.visibility = View.GONE
        }

    }
    /**
     * The loading dialog belongs to currentActivity and is hidden first in the callback. On
     * success the page closes and a BaseActivity navigates, while any other activity finishes.
     * Code "2201" closes the page and calls toBindPhone, and any other failure only closes the
     * page.
     */
    private fun loginWithDialog(
        currentActivity: Activity,
        accountViewModel: AccountViewModel,
        activity: Activity,
        toBindPhone: () -> Unit
     ){
        val loadingDialog = LoadDialog(currentActivity)
        LoadingHelper.show(currentActivity, loadingDialog, false, 0L)
        accountViewModel.getLoginInfo { success, msg,code ->
            LoadingHelper.hide(currentActivity,loadingDialog)
            if (success){
                controller?.quitLoginPage()
                if (activity is BaseActivity){
                    activity.navigateAfterLogin(accountViewModel)
                }else{
                    activity.finish()
                }
            }else{
                if (code == "2201"){
                    controller?.quitLoginPage()
                    toBindPhone()
                }else{
                    controller?.quitLoginPage()
                }
            }
            // The toast is shown in every outcome, after navigation or finish has been started.
            ToastUtil.show(activity,msg.orEmpty(), Toast.LENGTH_SHORT)
        }
    }
}
