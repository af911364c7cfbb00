/*
 * Shows the account settings screen and keeps its rows in step with the user's bind state. On
 * first resume it asks AccountViewModel for bind info when the SDK is enabled, fills the phone and
 * third-party rows from the reply, and hides entry rows depending on whether a device id exists.
 * Every clickable view goes to the single onClick handler, which opens links, a dialog or a
 * phone-update fragment, or starts a bind, unregister or logout through the view model.
 * Third-party login is set up in onCreate, torn down in onDestroy, and activity results are
 * forwarded to it.
 */
package com.ralbenex.accountservices.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.ralbenex.accountservices.logic.startLogin
import com.ralbenex.accountservices.logic.view.dialog.UnregisterWarningDialog
import com.ralbenex.accountservices.logic.viewmodel.AccountViewModel
import com.ralbenex.accountservices.moudle.v2.BindData
import com.ralbenex.accountservices.ui.databinding.BgasActivitySettingBinding
import com.ralbenex.accountservices.ui.fragment.UpdatePhoneFragment
import com.ralbenex.commonbase.base.act.BaseDBActivity
import device.DeviceInfo
import listener.CancelListener
import app.login.AccountSdk
import utils.ToastUtils.show as showToast

class SettingActivity : BaseDBActivity<BgasActivitySettingBinding>(), View.OnClickListener, CancelListener {
    /**
     * Activity-scoped view model shared by the lifecycle hooks, the result forwarding and every
     * click branch.
     */
    private val viewModel: AccountViewModel by viewModels()
    /**
     * Stays null until getBindInfo succeeds; while null, each bound check in onClick compares null
     * to true, which is false, so the tap goes on to a bind attempt.
     */
    private var bindData: BindData? = null

    
    override fun isDataBindingEnabled() = true
    
    override fun getLayoutId(): Int = R.layout.bgas_activity_setting
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with onDestroyLogin in onDestroy, so the login setup lives exactly as long as the
        // activity.
        viewModel.initThirdPartyLogin(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.onDestroyLogin()
    }

    override fun onFirstResume() {
        // A null device id becomes an empty string, so the isEmpty and isNotEmpty checks below
        // treat null and empty alike.
        val deviceId = DeviceInfo.deviceId.orEmpty()
        if (AccountSdk.instance.isEnabled) {
            // 只有在 isEnabled 为 true 时才获取绑定信息
            viewModel.getBindInfo { success, bindData ->
                if (success && bindData != null) {
                    this.bindData = bindData
                    with(binding) {
                        // A bound mobile shows the change button and the number; an unbound one
                        // shows only the send button.
                        if (bindData.isBindMobile) {
                            changePhoneBtn.visibility = View.VISIBLE
                            phoneNumber.visibility = View.VISIBLE
                            sendBtn.visibility = View.GONE
                        } else {
                            changePhoneBtn.visibility = View.GONE
                            sendBtn.visibility = View.VISIBLE
                        }
                        // The five indicator frames are always hidden and the four status labels
                        // always shown, each label's text taken from its matching bind flag.
                        flBingIndicatorZhifubao.visibility = View.GONE
                        flBingIndicatorGoogle.visibility = View.GONE
                        flBingIndicatorFacebook.visibility = View.GONE
                        flBingIndicatorOther.visibility = View.GONE
                        flBingIndicatorTwitter.visibility = View.GONE
                        bingHuawei.visibility = View.VISIBLE
                        bindQq.visibility = View.VISIBLE
                        bindMicro.visibility = View.VISIBLE
                        bingXiaomi.visibility = View.VISIBLE
                        bingHuawei.text = getBindStatusText(bindData.isBindHuawei)
                        bindQq.text = getBindStatusText(bindData.isBindQQ)
                        bindMicro.text = getBindStatusText(bindData.isBindWechat)
                        bingXiaomi.text = getBindStatusText(bindData.isBindXiaomi)
                        phoneNumber.text = bindData.mobile
                    }
                }
            }
            
            // 当 deviceId 不为空时隐藏特定元素
            if (deviceId.isNotEmpty()) {
                hideAccountEntry()
                hidePhoneEntry()
                // 显示已注册渠道的特定元素
                if (AccountSdk.instance.registeredChannels.contains(0)) {
                    // These two buttons are only ever made visible here, so without the matching
                    // channel they keep whatever visibility the layout gives them.
                    binding.changePasswordBtn.visibility = View.VISIBLE
                }
                if (AccountSdk.instance.registeredChannels.contains(1)) {
                    binding.bucketAccountBtn.visibility = View.VISIBLE
                }
            }
        }
        
        // 当 deviceId 为空时隐藏这些元素
        if (deviceId.isEmpty()) {
            // This runs whether or not the SDK is enabled, so with no device id the bind rows are
            // hidden in both cases.
            hideBindViews()
        }
        
        // setOnClickListener replaces any earlier listener, so running this again does not stack
        // handlers.
        bindClickListeners()
    }
    
    /**
     * Used both for flags from the fetched bind info and for the success flag of a fresh bind
     * attempt.
     */
    fun getBindStatusText(ifBind: Boolean): String {
        return if (ifBind) getString(R.string.bound) else getString(R.string.unbound)
    }

    /**
     * Shows loading, then unregisters; the reply message is always toasted, and the screen closes
     * only when the first callback argument is true.
     */
    override fun logout() {
        showLoading()
        viewModel.unregister { be, it ->
            this.hideLoading()
            this.showToast(it.orEmpty())
            if (be) {
                this.finish()
            }
        }
    }
    
    /**
     * The account entry button is hidden unconditionally.
     */
    fun hideAccountEntry() {
        // 隐藏账号入口
        val accountEntry = binding.accountEntryBtn
        AccountSdk.instance.accountEntryEnabled
        accountEntry.visibility = View.GONE
    }
    
    /**
     * The phone entry button is hidden unconditionally.
     */
    fun hidePhoneEntry() {
        // 隐藏手机入口
        val phoneEntry = binding.phoneAccountBtn
        AccountSdk.instance.phoneEntryEnabled
        phoneEntry.visibility = View.GONE
    }
    
    fun bindClickListeners() {
        binding.apply {
            // The inner with makes this refer to the activity rather than the binding, so the
            // activity is the listener and every tap reaches onClick.
            with(this@SettingActivity) {
                BACKBTN.setOnClickListener(this)
                userAgreementTv.setOnClickListener(this)
                privacyTv.setOnClickListener(this)
                userInfoTv.setOnClickListener(this)
                thirdSdkTv.setOnClickListener(this)
                changePasswordBtn.setOnClickListener(this)
                bucketAccountBtn.setOnClickListener(this)
                accountEntryBtn.setOnClickListener(this)
                phoneAccountBtn.setOnClickListener(this)
                changePhoneBtn.setOnClickListener(this)
                sendBtn.setOnClickListener(this)
                flBingHuawei.setOnClickListener(this)
                unregisterBtn.setOnClickListener(this)
                flBindQq.setOnClickListener(this)
                flBindMicro.setOnClickListener(this)
                flBingXiaomi.setOnClickListener(this)
                loginBtn.setOnClickListener(this)
                logoutBtn.setOnClickListener(this)
            }
        }
    }

    /**
     * Called when there is no device id; it covers the entry buttons, the Huawei and WeChat frames
     * and the change-phone button.
     */
    fun hideBindViews() {
         binding.apply {
             accountEntryBtn.visibility = View.GONE
             phoneAccountBtn.visibility = View.GONE
             flBingHuawei.visibility = View.GONE
             changePhoneBtn.visibility = View.GONE
             flBindMicro.visibility = View.GONE
         }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result goes to the view model, whatever the request code.
        viewModel.handleActivityResult(requestCode, resultCode, data)
    }
    
    override fun onClick(v: View) {
        when (v.id) {
            R.id.BACKBTN -> finish()
            R.id.changePhoneBtn -> addFragment(R.id.fragmentContainer, UpdatePhoneFragment())
            R.id.loginBtn -> startLogin(false)
            R.id.sendBtn -> viewModel.getUserInfo { success, message -> }
            // The warning text is picked in three cases: SDK enabled with channel 0 registered
            // gives the account warning, enabled without it sets no text, and disabled gives the
            // general warning.
            R.id.unregisterBtn -> {
                val dialog = UnregisterWarningDialog()
                if (AccountSdk.instance.isEnabled) {
                    if (AccountSdk.instance.registeredChannels.contains(0)) {
                        dialog.setWarningText(getString(R.string.unregister_warning_account))
                    }
                } else {
                    dialog.setWarningText(getString(R.string.unregister_warning))
                }

                dialog.show(supportFragmentManager, "UnregisterWarningDialog")
            }
            R.id.flBindQq -> {
                // If the last fetched data already marks QQ as bound, the tap does nothing;
                // otherwise a bind starts and the start toast shows as soon as the request call
                // returns.
                if (bindData?.isBindQQ == true) {
                    return
                }
                showLoading()
                viewModel.loginByType(4) { success, openId ->
                    this@SettingActivity.hideLoading()
                    // The label reflects only this attempt's success, and bindData is not updated,
                    // so later taps still check the fetched flags.
                    binding.bindQq.text = getBindStatusText(success)
                }
                showToast(this, "开始绑定QQ", 0)
            }

            R.id.flBingHuawei -> {
                if (bindData?.isBindHuawei == true) {
                    return
                }
                showLoading()
                // Same flow as the QQ branch, only with a different type code and label.
                viewModel.loginByType(5) { success, token ->
                    this.hideLoading()
                    binding.bingHuawei.text = getBindStatusText(success)
                }
                showToast(this, "开始绑定华为", 0)
            }
            
            R.id.flBingXiaomi -> {
                if (bindData?.isBindXiaomi == true) {
                    return
                }
                showLoading()
                viewModel.loginByType(6) { success, openId ->
                    this.hideLoading()
                    // The second callback value is shown as a toast before the label is updated.
                    showToast(openId.orEmpty())
                    binding.bingXiaomi.text = getBindStatusText(success)
                }
                showToast(this, "开始绑定小米", 0)
                
            }
            
            R.id.flBindMicro -> {
                if (bindData?.isBindWechat == true) {
                    return
                }
                showLoading()
                // WeChat binds through its own view model call rather than loginByType.
                viewModel.loginByWechat { success, openId ->
                    this.hideLoading()
                    showToast(openId.orEmpty())
                    binding.bindMicro.text = getBindStatusText(success)
                }
                showToast(this, "开始绑定微信", 0)
                
            }

            R.id.userAgreementTv -> {
                // Each of these four links opens the SDK-provided address with ACTION_VIEW,
                // handled by whichever app takes the intent.
                val userAgreementUrl = AccountSdk.instance.userAgreementUrl
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(userAgreementUrl)))
            }
            
            R.id.privacyTv -> {
                val privacyUrl = AccountSdk.instance.privacyUrl
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(privacyUrl)))
            }
            
            R.id.userInfoTv -> {
                val userInfoUrl = AccountSdk.instance.userInfoUrl
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(userInfoUrl)))
            }
            
            R.id.thirdSdkTv -> {
                val thirdSdkUrl = AccountSdk.instance.thirdSdkUrl
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(thirdSdkUrl)))
            }
            
            R.id.logoutBtn -> {
                // The message is toasted whatever the result, and the screen closes only when the
                // logout succeeds.
                viewModel.logout { success, message ->
                    showToast(this, message.orEmpty(), 0)
                    if (success) {
                        finish()
                    }
                }
            }
        }
    }

    /**
     * Cancelling needs no action on this screen.
     */
    override fun onCancel() {

    }

    override fun onResume() {
        super.onResume()
        // onFirstResume runs on any resume while the base class's firstResume flag is false.
        if (!firstResume) {
            onFirstResume()
        }
    }
    
}
