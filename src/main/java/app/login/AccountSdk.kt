package app.login

import account.data.AccountManager
import account.data.LoginPageConfig
import android.content.Context
import com.ralbenex.accountservices.interfaces.IRemoteConfig
import device.DeviceInfo
import tracking.BuriedPointFactory
import java.util.UUID

/**
 * The account module's settings and entry points, one instance for the app, set up from App
 * (preInitSdk before consent, initSdk after it).
 */
class AccountSdk private constructor() {
    companion object {
        @JvmStatic
        val instance = AccountSdk()
    }

    var context: Context? = null
    var isEnabled = true
    var isAdAllowed = false
    var isChinese = true
    var appId = ""
    /** Identifies this run of the app to the servers. */
    val sessionId = UUID.randomUUID().toString()
    var licenseKey = ""
    /** Third-party sign-in channels offered: 0 guest, 1 phone, 2 WeChat, 3 Alipay. */
    val registeredChannels = mutableSetOf<Int>()
    var accountEntryEnabled = true
    var phoneEntryEnabled = true
    var userAgreementUrl = ""
    var privacyUrl = ""
    var userInfoUrl = ""
    var thirdSdkUrl = ""
    var remoteConfig: IRemoteConfig? = null
    val authPageConfig = AuthPageConfig()
    val settingPageConfig = SettingPageConfig()
    val agreementConfig = AgreementConfig()
    val statusStore = StatusStore()
    /** The membership page's settings. */
    val subscriptionConfig = MemberPageConfig()
    /** The pay types registered with PaymentDispatcher, one bit each. */
    val moduleConfig = ModuleConfig()
    /** The one-key login page's settings, given by the screen that opens it. */
    private var loginPageConfig: LoginPageConfig? = null

    fun setLoginPageConfig(config: LoginPageConfig) { loginPageConfig = config }
    fun getLoginPageConfig() = loginPageConfig

    /** The user manager: refreshUser asks the server for the signed-in user. */
    fun getUserManager(context: Context): AccountManager = AccountManager.getInstance()

    fun getBuriedPointFactory() = BuriedPointFactory

    /** The user's consent and where the app is published. */
    class AgreementConfig {
        var isAgreed = false
        var channel: String? = null
        var isQq = false
        var isGoogle = false
        var isBindThirdParty = false
        /** Shows the membership page's back button whatever the remote config says. */
        var showBackButton = false
        /** Opens the subscription agreement instead of SubAgreementAct. */
        var agreementHandler: (() -> Unit)? = null
        val userId: String get() = DeviceInfo.getUserId().orEmpty()

        fun channel() = channel
    }

    /** What the build may show. */
    class StatusStore {
        fun isHideSensitiveInfo() = false
        fun isGooglePlay() = false

        /** Pay method n (1 Alipay, 2 WeChat, 3/7/9 renewal and web pay, 4/5 one method only) can be paid with here. */
        fun supportsPayMethod(n: Int) = instance.moduleConfig.flags and (1 shl n) != 0
        fun supportsPayMethod1() = supportsPayMethod(1)
        fun supportsPayMethod2() = supportsPayMethod(2)
        fun supportsPayMethod3() = supportsPayMethod(3)
        fun supportsPayMethod4() = supportsPayMethod(4)
        fun supportsPayMethod5() = supportsPayMethod(5)
        fun supportsPayMethod7() = supportsPayMethod(7)
        fun supportsPayMethod9() = supportsPayMethod(9)
    }
}
