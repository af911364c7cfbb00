// Stand-in for Aliyun's phone-number auth SDK (com.mobile.auth.gatewayauth), a sign-in service that
// cannot be had here: only the members the app calls. It answers as a phone without a carrier
// token would (no SIM card with mobile data): the pre-fetch and the token request fail, on the main
// thread, so the app falls back to SMS login. No login page is ever shown.
package com.mobile.auth.gatewayauth

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import org.json.JSONObject

class PhoneNumberAuthHelper private constructor(private var listener: TokenResultListener?) {
    val reporter = PnsReporter()

    /**
     * Drops the key in this stub, unlike the SDK, which must be given it before any token request.
     */
    fun setAuthSDKInfo(info: String) {}
    fun setAuthListener(listener: TokenResultListener?) { this.listener = listener }

    /** No carrier token on this phone: the request fails. */
    fun getLoginToken(context: Context?, timeout: Int) {
        val listener = listener ?: return
        main.post { listener.onTokenFailed(NO_TOKEN) }
    }

    /**
     * Fails with an empty vendor string. When the SDK's pre-fetch succeeds, it reports the carrier
     * through onTokenSuccess instead.
     */
    fun accelerateLoginPage(timeout: Int, listener: PreLoginResultListener) {
        main.post { listener.onTokenFailed("", NO_TOKEN) }
    }

    fun hideLoginLoading() {}
    fun quitLoginPage() {}
    fun setAuthUIConfig(config: AuthUIConfig?) {}
    fun addAuthRegisterXmlConfig(config: AuthRegisterXmlConfig) {}
    fun removeAuthRegisterXmlConfig() {}
    fun removeAuthRegisterViewConfig() {}
    fun removePrivacyAuthRegisterViewConfig() {}
    fun removePrivacyRegisterXmlConfig() {}
    fun setAuthPageUseDayLight(dayLight: Boolean) {}
    fun keepAuthPageLandscapeFullSreen(keep: Boolean) {}
    fun expandAuthPageCheckedScope(expand: Boolean) {}
    fun setUIClickListener(listener: AuthUIControlClickListener) {}
    fun setActivityResultListener(listener: ActivityResultListener) {}

    companion object {
        /** The answer of a phone with no carrier token (the code is this stand-in's own). */
        val NO_TOKEN: String = JSONObject().put("code", "600099")
            .put("msg", "no carrier token: no SIM card with mobile data").put("carrierFailedResultData", "").toString()
        private val main = Handler(Looper.getMainLooper())
        private var instance: PhoneNumberAuthHelper? = null

        /**
         * The context is ignored in this stub. Each call replaces the kept listener on the one
         * shared helper, and a null listener replaces it too.
         */
        @JvmStatic
        fun getInstance(context: Context?, listener: TokenResultListener?): PhoneNumberAuthHelper =
            (instance ?: PhoneNumberAuthHelper(listener).also { instance = it }).apply { setAuthListener(listener) }
    }
}

/** Where the SDK's own log goes. */
class PnsReporter {
    fun setLoggerEnable(enable: Boolean) {}
    fun setUploadEnable(enable: Boolean) {}
    /**
     * The handler is dropped, so none of its methods is ever called, unlike the SDK, which passes
     * its log lines to it.
     */
    fun setLoggerHandler(handler: PnsLoggerHandler) {}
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

class AuthRegisterXmlConfig private constructor() {
    class Builder {
        fun setLayout(layoutId: Int, delegate: com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate) = this
        fun build() = AuthRegisterXmlConfig()
    }
}

/** The login page's look; no page is shown, so it is not kept. */
class AuthUIConfig private constructor() {
    class Builder {
        fun setNavHidden(v: Boolean) = this
        fun setLogoHidden(v: Boolean) = this
        fun setSloganHidden(v: Boolean) = this
        fun setLogBtnText(v: String) = this
        fun setLogBtnTextColor(v: Int) = this
        fun setLogBtnWidth(v: Int) = this
        fun setLogBtnHeight(v: Int) = this
        fun setNumFieldOffsetY(v: Int) = this
        fun setLogBtnOffsetY(v: Int) = this
        fun setPrivacyOffsetY(v: Int) = this
        fun setLogBtnBackgroundPath(v: String) = this
        fun setAppPrivacyOne(name: String, url: String) = this
        fun setAppPrivacyTwo(name: String, url: String) = this
        fun setAppPrivacyColor(base: Int, link: Int) = this
        fun setPrivacyState(v: Boolean) = this
        fun setCheckboxHidden(v: Boolean) = this
        fun setLogBtnToastHidden(v: Boolean) = this
        fun setSwitchAccHidden(v: Boolean) = this
        fun setLightColor(v: Boolean) = this
        fun setWebViewStatusBarColor(v: Int) = this
        fun setStatusBarColor(v: Int) = this
        fun setWebNavTextSizeDp(v: Int) = this
        fun setNumberSizeDp(v: Int) = this
        fun setNumberColor(v: Int) = this
        fun setAuthPageActIn(enter: String, exit: String) = this
        fun setAuthPageActOut(enter: String, exit: String) = this
        fun setVendorPrivacyPrefix(v: String) = this
        fun setVendorPrivacySuffix(v: String) = this
        fun setScreenOrientation(v: Int) = this
        fun setPrivacyAlertIsNeedShow(v: Boolean) = this
        fun setPrivacyAlertIsNeedAutoLogin(v: Boolean) = this
        fun setPrivacyAlertMaskIsNeedShow(v: Boolean) = this
        fun setPrivacyAlertAlignment(v: Int) = this
        fun setPrivacyAlertBackgroundColor(v: Int) = this
        fun setPrivacyAlertOneColor(v: Int) = this
        fun setPrivacyAlertTwoColor(v: Int) = this
        fun setPrivacyAlertThreeColor(v: Int) = this
        fun setPrivacyAlertOperatorColor(v: Int) = this
        fun setPrivacyAlertWidth(v: Int) = this
        fun setPrivacyAlertHeight(v: Int) = this
        fun setPrivacyAlertCornerRadiusArray(v: IntArray) = this
        fun setPrivacyAlertTitleTextSize(v: Int) = this
        fun setPrivacyAlertTitleColor(v: Int) = this
        fun setPrivacyAlertContentTextSize(v: Int) = this
        fun setPrivacyAlertContentColor(v: Int) = this
        fun setPrivacyAlertContentBaseColor(v: Int) = this
        fun setPrivacyAlertContentHorizontalMargin(v: Int) = this
        fun setPrivacyAlertContentAlignment(v: Int) = this
        fun setPrivacyAlertContentVerticalMargin(v: Int) = this
        fun setPrivacyAlertBtnHeigth(v: Int) = this
        fun setPrivacyAlertBtnContent(v: String) = this
        fun setPrivacyAlertBtnBackgroundImgPath(v: String) = this
        fun setPrivacyAlertBtnTextColor(v: Int) = this
        fun setPrivacyAlertEntryAnimation(v: String) = this
        fun create() = AuthUIConfig()
    }
}
