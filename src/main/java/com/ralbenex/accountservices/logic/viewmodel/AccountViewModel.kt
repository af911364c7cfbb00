/*
 * A ViewModel that connects login, registration, binding and session screens to the account
 * repository. Each public operation follows the same path: it starts a coroutine in viewModelScope
 * on the IO dispatcher, calls the repository, then switches to the Main dispatcher and reports the
 * outcome through the caller's callback, usually as a success flag and a message. The only state
 * shared between calls is loginType. The loginBy* methods set it; handleActivityResult and
 * getLoginInfo read it later, so the third-party flow runs in this order: initThirdPartyLogin,
 * then a loginBy* method, then activity results, then getLoginInfo. If the ViewModel is cleared,
 * viewModelScope cancels pending work, and those callbacks may never run.
 */
package com.ralbenex.accountservices.logic.viewmodel

import account.data.AccountManager
import android.annotation.SuppressLint
import android.app.Application
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ralbenex.accountservices.logic.AccountSync
import com.ralbenex.accountservices.moudle.v2.BindData
import device.DeviceInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AccountViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * The repository is fetched once at construction, and every method in this class works through
     * this one reference.
     */
    private val repository = AccountManager.getInstance()

    /**
     * The lint suppression hides the warning about keeping a Context in a field. The value kept is
     * the Application passed to the constructor.
     */
    @SuppressLint("StaticFieldLeak")
    private val application = application
    /**
     * The LiveData is created with false, so observers receive a value as soon as they subscribe.
     */
    var loadingState = MutableLiveData(false)
    var mobileCode = ""

    // 追踪第三方登录类型
    var loginType = -1

    /**
     * 密码登录
     * @param phoneNumber 手机号
     * @param password 密码
     * @param mobileCode 国际区号，国内为86
     */
    fun loginWithPassword(phoneNumber: String, password: String, mobileCode: String = "86",
                          onResult: (Boolean, String?) -> Unit) {
        // The repository call runs off the main thread. The callback is invoked on Main so it can
        // update views directly.
        viewModelScope.launch(Dispatchers.IO) {
            val res = repository.login(phoneNumber, password)
            withContext(Dispatchers.Main) {
                onResult(res.ifSuccess, res.message)
            }
        }
    }

    /**
     *  token校验
     *
     * @param token
     * @param onResult
     */
    fun verifyToken(token: String, onResult: (Boolean, String?) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            // This is the same repository call as loginWithToken, except that loginType is left
            // unchanged here.
            val res = repository.loginByToken(token)
            withContext(Dispatchers.Main) {
                onResult(res.ifSuccess, res.message)
            }
        }
    }

    /**
     * 短信登录
     * @param phoneNumber 手机号
     * @param verificationCode 验证码
     * @param mobileCode 国际区号，国内为86
     */
    fun loginWithVerificationCode(phoneNumber: String, verificationCode: String, mobileCode: String = "86",
                                  onResult: (Boolean, String?) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            // Unlike loginWithPhoneCode, this passes the caller's area code instead of a fixed
            // one.
            val res = repository.loginWithPhone(phoneNumber, verificationCode, mobileCode)
            withContext(Dispatchers.Main) {
                onResult(res.ifSuccess, res.message)
            }
        }
    }

    /**
     * 登出
     */
    fun logout(onResult: (Boolean, String?) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            val res = repository.logout()
            // AccountSync.sync runs whether or not logout succeeded. The callback reports only the
            // logout result.
            AccountSync.sync()
            withContext(Dispatchers.Main) {
                onResult(res.ifSuccess, res.message)
            }
        }
    }

    /**
     * 注销账号
     */
    fun unregister(onResult: (Boolean, String?) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            val res = repository.cancelAccount()
            withContext(Dispatchers.Main) {
                onResult(res.ifSuccess, res.message)
            }
        }
    }

    /**
     * 转发Activity结果
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results are routed with the loginType recorded by the most recent login method. If no
        // third-party login was started, -1 is passed.
        repository.onActivityResult(loginType, requestCode, resultCode, data)
    }

    /**
     * 删除账号
     */
    fun deleteAccount(onResult: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            // The sync result is not inspected, and the callback takes no arguments, so callers
            // cannot tell success from failure.
            repository.syncAccount()
            withContext(Dispatchers.Main) {
                onResult()
            }
        }
    }

    /**
     * 恢复账号
     */
    fun restoreAccount(onResult: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {

            // User info is refreshed before the sync so the sync runs after the refresh has
            // finished. The callback carries no status.
            repository.refreshUserInfo()
            // 同步开通项
            AccountSync.sync()
            withContext(Dispatchers.Main) {
                onResult()
            }
        }
    }

    /**
     * token登录
     * 协程方式
     */
    suspend fun checkSession() {
        // Unlike the other methods, this suspends in the caller's coroutine and dispatcher, and
        // there is no callback. Callers must invoke it from a coroutine.
        repository.refreshUserInfo()
    }

    /**
     * 帐号注册, 使用短信验证注册
     * @param phoneNumber 手机号
     * @param verificationCode 验证码
     * @param mobileCode 国际区号，国内为86
     */
    fun register(
        phoneNumber: String,
        password: String,
        verificationCode: String,
        mobileCode: String = "86",
        onResult: (Boolean, String?) -> Unit
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val res = repository.register(phoneNumber, password, verificationCode)
            withContext(Dispatchers.Main) {
                onResult(res.ifSuccess, res.message)
            }
        }
    }

    /**
     * 重置密码, 使用短信验证码重置密码
     * @param phoneNumber 手机号
     * @param password  新密码
     * @param verificationCode 验证码
     * @param mobileCode 国际区号，国内为86
     */
    fun resetPassword(
        phoneNumber: String,
        password: String,
        verificationCode: String,
        mobileCode: String = "86",
        onResult: (Boolean, String?) -> Unit
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // The repository takes the area code as its first argument, ahead of the phone number,
            // password and code.
            val res = repository.setPassword(mobileCode, phoneNumber, password, verificationCode)
            withContext(Dispatchers.Main) {
                onResult(res.ifSuccess, res.message)
            }
        }
    }

    // 获取用户信息
    fun getUserInfo(onResult: (Boolean, String?) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            // The callback receives only the sync's success flag and message, not the user data
            // itself.
            val res = repository.syncAccount()
            withContext(Dispatchers.Main) {
                onResult(res.ifSuccess, res.message)
            }
        }
    }

    // 更新绑定的手机号
    fun updateBindPhone(mobileCode: String = "86", mobile: String, code:String,
                        onResult: (Boolean, String?) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            // The repository result is wrapped with ResultModel.from so it exposes ifSuccess and
            // message like the other calls. The middle argument is passed as null.
            val res = com.ralbenex.accountservices.moudle.ResultModel.from(repository.bindAccountWithCode(mobile, null, code))
            withContext(Dispatchers.Main) {
                onResult(res.ifSuccess, res.message)
            }
        }
    }

    fun initThirdPartyLogin(activity: ComponentActivity) {
        // The activity has to be attached before any loginBy* call or forwarded activity result,
        // since those rely on the repository having an activity.
        repository.attachActivity(activity)
    }

    /**
     * If no type is given, 0 is recorded and sent to bindThirdPart.
     */
    fun loginByType(type: Int = 0, onResult: (Boolean, String?) -> Unit) {
        loginType = type // 类型，0=游客，1=手机号，2=微信，3=支付宝，4=QQ，5=华为，6=小米
        viewModelScope.launch(Dispatchers.IO) {
            val result = repository.bindThirdPart(loginType)
            withContext(Dispatchers.Main) {
                onResult(result.ifSuccess, result.message)
            }
        }
    }

    // 使用token进行登录
    fun loginWithToken(token: String, onResult: (Boolean, String?) -> Unit) {
        // Resetting to -1 means a later handleActivityResult or getLoginInfo passes -1 instead of
        // an earlier third-party type.
        loginType = -1
        viewModelScope.launch(Dispatchers.IO) {
            val result = repository.loginByToken(token)
            withContext(Dispatchers.Main) {
                onResult(result.ifSuccess, result.message)
            }
        }
    }

    // 使用手机号与验证码进行登录
    fun loginWithPhoneCode(
        phoneNumber: String,
        verificationCode: String,
        onResult: (Boolean, String?) -> Unit
    ) {
        loginType = -1
        viewModelScope.launch(Dispatchers.IO) {
            // The area code here is fixed at "86", with no parameter to change it.
            val result = repository.loginWithPhone(phoneNumber, verificationCode, "86")
            withContext(Dispatchers.Main) {
                onResult(result.ifSuccess, result.message)
            }
        }
    }

    // 使用token授权绑定
    fun bindAccount(token: String, onResult: (Boolean, String?) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            // Only the token is supplied, as the fourth argument; the other three are null.
            val result = repository.bindAccount(null, null, null, token)
            withContext(Dispatchers.Main) {
                onResult(result.ifSuccess, result.message)
            }
        }
    }

    // 手机号验证绑定
    fun bindPhoneNumber(
        phoneNumber: String,
        verificationCode: String,
        onResult: (Boolean, String?) -> Unit
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // The phone number and verification code go in the first and third positions; the
            // other two are null.
            val result = repository.bindAccount(phoneNumber, null, verificationCode, null)
            withContext(Dispatchers.Main) {
                onResult(result.ifSuccess, result.message)
            }
        }
    }

    // 导入微信
    fun loginByWechat(onResult: (Boolean, String?) -> Unit) {
        // The field is written before the coroutine starts, so a later activity result sees 2 even
        // while the bind is still running.
        loginType = 2
        viewModelScope.launch(Dispatchers.IO) {
            val result = repository.bindThirdPart(loginType)
            withContext(Dispatchers.Main) {
                onResult(result.ifSuccess, result.message)
            }
        }
    }

    // 导入支付宝
    fun loginByAlipay(onResult: (Boolean, String?) -> Unit) {
        // This follows the same path as loginByType(3): loginType is recorded first, then
        // bindThirdPart is called with it.
        loginType = 3
        viewModelScope.launch(Dispatchers.IO) {
            val result = repository.bindThirdPart(loginType)
            withContext(Dispatchers.Main) {
                onResult(result.ifSuccess, result.message)
            }
        }
    }

    // 导入手机号
    fun loginByPhone(onResult: (Boolean, String?) -> Unit) {
        // This follows the same path as loginByType(1): loginType is recorded first, then
        // bindThirdPart is called with it.
        loginType = 1
        viewModelScope.launch(Dispatchers.IO) {
            val result = repository.bindThirdPart(loginType)
            withContext(Dispatchers.Main) {
                onResult(result.ifSuccess, result.message)
            }
        }
    }
    fun onDestroyLogin() {
        // Calls initialize on the shared repository. This affects every later call made through
        // it, not only the login flow.
        repository.initialize()
    }

    fun getBindInfo(onResult: (Boolean, BindData?) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = repository.queryPhoneBindAccount()
            withContext(Dispatchers.Main) {
                // Success means the response code equals 0. A null response gives false and null
                // data, for example when code is 1 or the result is missing.
                onResult(result?.code == 0, result?.data)
            }
        }
    }

    // 换绑、绑定手机号
    fun getVerificationCodeForBindPhone(
        account: String,
        mobileCode: String = "86",
        onResult: (Boolean, String?) -> Unit
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // The first argument to sendCode is the only thing that differs between the
            // verification-code methods: 2 here, then 6, 5, 3 and 4 in the methods below.
            val result = repository.sendCode(
                2,
                account,
                mobileCode
            )
            withContext(Dispatchers.Main) {
                onResult(result.ifSuccess, result.message)
            }
        }
    }

    // 绑定手机次登录
    fun getVerificationCodeForBindPhoneAndLogin(
        account: String,
        mobileCode: String = "86",
        onResult: (Boolean, String?) -> Unit
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // Same as the method above, except that 6 is passed as the first argument.
            val result = repository.sendCode(
                6,
                account,
                mobileCode
            )
            withContext(Dispatchers.Main) {
                onResult(result.ifSuccess, result.message)
            }
        }
    }

    // 注册
    fun getVerificationCodeForRegister(
        account: String, mobileCode: String = "86",
        onResult: (Boolean, String?) -> Unit
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // Same flow, with 5 as the first argument.
            val result = repository.sendCode(
                5,
                account, mobileCode
            )
            withContext(Dispatchers.Main) {
                onResult(result.ifSuccess, result.message)
            }
        }
    }

    // 重新设置密码
    fun getVerificationCodeForResetPsd(
        account: String, mobileCode: String = "86",
        onResult: (Boolean, String?) -> Unit
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // Same flow, with 3 as the first argument.
            val result = repository.sendCode(
                3,
                account, mobileCode
            )
            withContext(Dispatchers.Main) {
                onResult(result.ifSuccess, result.message)
            }
        }
    }

    // 更新绑定手机号
    fun getVerificationCodeForUpdatePhone(
        account: String, mobileCode: String = "86",
        onResult: (Boolean, String?) -> Unit
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // Same flow, with 4 as the first argument.
            val result = repository.sendCode(
                4,
                account, mobileCode
            )
            withContext(Dispatchers.Main) {
                onResult(result.ifSuccess, result.message)
            }
        }
    }

    // 授权登录
    fun getLoginInfo(onResult: (Boolean, String?, String) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            // This reads loginType as set by the last login method. Unlike the other callbacks,
            // this one also receives result.code as a third argument.
            val result = repository.loginWithType(loginType)
            withContext(Dispatchers.Main) {
                onResult(result.ifSuccess, result.message, result.code)
            }
        }
    }

    // token 登录
    fun refreshSession(onResult: (Boolean, String?) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = repository.syncAccount()
            // Device info is saved only when the sync succeeds, and this happens before the
            // callback runs, on the IO dispatcher.
            if (result.ifSuccess) {
                // 同步登录信息
                DeviceInfo.save()
            }
            withContext(Dispatchers.Main) {
                onResult(result.ifSuccess, result.message)
            }
        }
    }

}
