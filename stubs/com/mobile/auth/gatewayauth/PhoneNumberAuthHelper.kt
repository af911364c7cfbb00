// Stand-in for Aliyun's phone-number auth SDK (com.mobile.auth.gatewayauth), a sign-in service that
// cannot be had here: only the members the app calls. It answers as a phone without a carrier
// token would (no SIM card with mobile data): the pre-fetch and the token request fail, on the main
// thread, so the app falls back to SMS login. No login page is ever shown.
package com.mobile.auth.gatewayauth

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import org.json.JSONObject

class PhoneNumberAuthHelper private constructor(private var listener: TokenResultListener?) {
    val reporter = PnsReporter()
    var sdkInfo: String? = null
        private set
    private var uiConfig: AuthUIConfig? = null
    private val xmlConfigs = mutableListOf<AuthRegisterXmlConfig>()
    private var clickListener: AuthUIControlClickListener? = null
    private var resultListener: ActivityResultListener? = null

    fun setAuthSDKInfo(info: String) { sdkInfo = info }
    fun setAuthListener(listener: TokenResultListener?) { this.listener = listener }

    /** No carrier token on this phone: the request fails. */
    fun getLoginToken(context: Context?, timeout: Int) {
        val listener = listener ?: return
        main.post { listener.onTokenFailed(NO_TOKEN) }
    }

    fun accelerateLoginPage(timeout: Int, listener: PreLoginResultListener) {
        main.post { listener.onTokenFailed("", NO_TOKEN) }
    }

    fun hideLoginLoading() {}
    fun quitLoginPage() {}
    fun setAuthUIConfig(config: AuthUIConfig?) { uiConfig = config }
    fun addAuthRegisterXmlConfig(config: AuthRegisterXmlConfig) { xmlConfigs += config }
    fun removeAuthRegisterXmlConfig() = xmlConfigs.clear()
    fun removeAuthRegisterViewConfig() {}
    fun removePrivacyAuthRegisterViewConfig() {}
    fun removePrivacyRegisterXmlConfig() {}
    fun setAuthPageUseDayLight(dayLight: Boolean) {}
    fun keepAuthPageLandscapeFullSreen(keep: Boolean) {}
    fun expandAuthPageCheckedScope(expand: Boolean) {}
    fun setUIClickListener(listener: AuthUIControlClickListener) { clickListener = listener }
    fun setActivityResultListener(listener: ActivityResultListener) { resultListener = listener }

    companion object {
        /** The answer of a phone with no carrier token (the code is this stand-in's own). */
        val NO_TOKEN: String = JSONObject().put("code", "600099")
            .put("msg", "no carrier token: no SIM card with mobile data").put("carrierFailedResultData", "").toString()
        private val main = Handler(Looper.getMainLooper())
        private var instance: PhoneNumberAuthHelper? = null

        @JvmStatic
        fun getInstance(context: Context?, listener: TokenResultListener?): PhoneNumberAuthHelper =
            (instance ?: PhoneNumberAuthHelper(listener).also { instance = it }).apply { setAuthListener(listener) }
    }
}

/** Where the SDK's own log goes. */
class PnsReporter {
    private var handler: PnsLoggerHandler? = null
    private var logging = false
    fun setLoggerEnable(enable: Boolean) { logging = enable }
    fun setUploadEnable(enable: Boolean) {}
    fun setLoggerHandler(handler: PnsLoggerHandler) { this.handler = handler }
}

interface PnsLoggerHandler {
    fun debug(p0: String?)
    fun error(p0: String?)
    fun info(p0: String?)
    fun monitor(p0: String?)
    fun verbose(p0: String?)
    fun warning(p0: String?)
}

interface TokenResultListener {
    fun onTokenSuccess(p0: String?)
    fun onTokenFailed(p0: String?)
}

interface PreLoginResultListener {
    fun onTokenSuccess(vendor: String)
    fun onTokenFailed(vendor: String?, ret: String?)
}

fun interface AuthUIControlClickListener {
    fun onClick(code: String?, context: Context?, json: String?)
}

fun interface ActivityResultListener {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}

class AuthRegisterXmlConfig private constructor(val layoutId: Int, val delegate: com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate?) {
    class Builder {
        private var layoutId = 0
        private var delegate: com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate? = null
        fun setLayout(layoutId: Int, delegate: com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate) = apply {
            this.layoutId = layoutId; this.delegate = delegate
        }
        fun build() = AuthRegisterXmlConfig(layoutId, delegate)
    }
}

/** The login page's look; kept as given (name to values), since no page is shown. */
class AuthUIConfig private constructor(val values: Map<String, List<Any?>>) {
    class Builder {
        private val values = linkedMapOf<String, List<Any?>>()
        private fun set(name: String, vararg v: Any?) = apply { values[name] = v.toList() }
        fun setNavHidden(v: Boolean) = set("navHidden", v)
        fun setLogoHidden(v: Boolean) = set("logoHidden", v)
        fun setSloganHidden(v: Boolean) = set("sloganHidden", v)
        fun setLogBtnText(v: String) = set("logBtnText", v)
        fun setLogBtnTextColor(v: Int) = set("logBtnTextColor", v)
        fun setLogBtnWidth(v: Int) = set("logBtnWidth", v)
        fun setLogBtnHeight(v: Int) = set("logBtnHeight", v)
        fun setNumFieldOffsetY(v: Int) = set("numFieldOffsetY", v)
        fun setLogBtnOffsetY(v: Int) = set("logBtnOffsetY", v)
        fun setPrivacyOffsetY(v: Int) = set("privacyOffsetY", v)
        fun setLogBtnBackgroundPath(v: String) = set("logBtnBackgroundPath", v)
        fun setAppPrivacyOne(name: String, url: String) = set("appPrivacyOne", name, url)
        fun setAppPrivacyTwo(name: String, url: String) = set("appPrivacyTwo", name, url)
        fun setAppPrivacyColor(base: Int, link: Int) = set("appPrivacyColor", base, link)
        fun setPrivacyState(v: Boolean) = set("privacyState", v)
        fun setCheckboxHidden(v: Boolean) = set("checkboxHidden", v)
        fun setLogBtnToastHidden(v: Boolean) = set("logBtnToastHidden", v)
        fun setSwitchAccHidden(v: Boolean) = set("switchAccHidden", v)
        fun setLightColor(v: Boolean) = set("lightColor", v)
        fun setWebViewStatusBarColor(v: Int) = set("webViewStatusBarColor", v)
        fun setStatusBarColor(v: Int) = set("statusBarColor", v)
        fun setWebNavTextSizeDp(v: Int) = set("webNavTextSizeDp", v)
        fun setNumberSizeDp(v: Int) = set("numberSizeDp", v)
        fun setNumberColor(v: Int) = set("numberColor", v)
        fun setAuthPageActIn(enter: String, exit: String) = set("authPageActIn", enter, exit)
        fun setAuthPageActOut(enter: String, exit: String) = set("authPageActOut", enter, exit)
        fun setVendorPrivacyPrefix(v: String) = set("vendorPrivacyPrefix", v)
        fun setVendorPrivacySuffix(v: String) = set("vendorPrivacySuffix", v)
        fun setScreenOrientation(v: Int) = set("screenOrientation", v)
        fun setPrivacyAlertIsNeedShow(v: Boolean) = set("privacyAlertIsNeedShow", v)
        fun setPrivacyAlertIsNeedAutoLogin(v: Boolean) = set("privacyAlertIsNeedAutoLogin", v)
        fun setPrivacyAlertMaskIsNeedShow(v: Boolean) = set("privacyAlertMaskIsNeedShow", v)
        fun setPrivacyAlertAlignment(v: Int) = set("privacyAlertAlignment", v)
        fun setPrivacyAlertBackgroundColor(v: Int) = set("privacyAlertBackgroundColor", v)
        fun setPrivacyAlertOneColor(v: Int) = set("privacyAlertOneColor", v)
        fun setPrivacyAlertTwoColor(v: Int) = set("privacyAlertTwoColor", v)
        fun setPrivacyAlertThreeColor(v: Int) = set("privacyAlertThreeColor", v)
        fun setPrivacyAlertOperatorColor(v: Int) = set("privacyAlertOperatorColor", v)
        fun setPrivacyAlertWidth(v: Int) = set("privacyAlertWidth", v)
        fun setPrivacyAlertHeight(v: Int) = set("privacyAlertHeight", v)
        fun setPrivacyAlertCornerRadiusArray(v: IntArray) = set("privacyAlertCornerRadiusArray", v)
        fun setPrivacyAlertTitleTextSize(v: Int) = set("privacyAlertTitleTextSize", v)
        fun setPrivacyAlertTitleColor(v: Int) = set("privacyAlertTitleColor", v)
        fun setPrivacyAlertContentTextSize(v: Int) = set("privacyAlertContentTextSize", v)
        fun setPrivacyAlertContentColor(v: Int) = set("privacyAlertContentColor", v)
        fun setPrivacyAlertContentBaseColor(v: Int) = set("privacyAlertContentBaseColor", v)
        fun setPrivacyAlertContentHorizontalMargin(v: Int) = set("privacyAlertContentHorizontalMargin", v)
        fun setPrivacyAlertContentAlignment(v: Int) = set("privacyAlertContentAlignment", v)
        fun setPrivacyAlertContentVerticalMargin(v: Int) = set("privacyAlertContentVerticalMargin", v)
        fun setPrivacyAlertBtnHeigth(v: Int) = set("privacyAlertBtnHeigth", v)
        fun setPrivacyAlertBtnContent(v: String) = set("privacyAlertBtnContent", v)
        fun setPrivacyAlertBtnBackgroundImgPath(v: String) = set("privacyAlertBtnBackgroundImgPath", v)
        fun setPrivacyAlertBtnTextColor(v: Int) = set("privacyAlertBtnTextColor", v)
        fun setPrivacyAlertEntryAnimation(v: String) = set("privacyAlertEntryAnimation", v)
        fun create() = AuthUIConfig(values.toMap())
    }
}
