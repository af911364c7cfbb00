/*
 * Abstract base that drives one-tap phone-number login through a PhoneNumberAuthHelper SDK
 * instance. A subclass calls init(activity) first: it stores the activity and context, forces lazy
 * creation of helper (which also creates tokenListener), computes the screen size in dp, and then
 * calls onInit. requestLoginToken attaches tokenListener and asks the SDK for a token. The
 * listener parses each result into a TokenRet and hands it to successCallback or failureCallback,
 * which subclasses set. Calling requestLoginToken before init passes a null context to the SDK.
 */
package app.login

import tracking.BuriedPointFactory
import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.view.Surface
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.PnsLoggerHandler
import com.mobile.auth.gatewayauth.PreLoginResultListener
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import log.Logger

abstract class PhoneAuthHelper {

    protected var context: Context? = null

    // 页面的activity
    protected var activity: Activity? = null

    /**
     * Assigned in init to the same object as helper; reading it before init throws because it is
     * lateinit.
     */
    protected lateinit var authHelper: PhoneNumberAuthHelper

    /**
     * Screen width in dp, written by computeScreenSize.
     */
    protected var width = 0

    protected var height = 0

    /**
     * Lazy, so each instance has one listener; its first access normally happens inside
     * createHelper, which passes it to getInstance.
     */
    val tokenListener by lazy {
        createTokenListener(this)
    }

    /**
     * The first access runs createHelper, which throws when licenseKey is empty; Kotlin's lazy
     * does not cache a failed initializer, so a later access retries.
     */
    val helper: PhoneNumberAuthHelper by lazy {
        createHelper(this)
    }

    /**
     * Set by subclasses and invoked from tokenListener; while null, results are parsed and then
     * dropped.
     */
    protected var successCallback: ((TokenRet) -> Unit)? = null

    protected var failureCallback: ((TokenRet) -> Unit)? = null

    /**
     * Passed unchanged as the timeout argument of getLoginToken.
     */
    protected var timeout = 5000

    abstract fun onInit()

    fun requestLoginToken() {
        // The listener is re-attached before every request, so each token result reaches this
        // instance's callbacks.
        this.helper.setAuthListener(tokenListener)
        this.helper.getLoginToken(context, timeout)
    }

    fun hideAuthLoading() {
        this.helper.hideLoginLoading()
    }

    protected fun computeScreenSize(activity: Activity, orientation: Int) {
        // Screen size is read in pixels and converted to dp before being stored in width and
        // height.
        val realWidth = ConvertUtils.px2dp(ScreenUtils.getScreenWidth().toFloat())
        val realHeight = ConvertUtils.px2dp(ScreenUtils.getScreenHeight().toFloat())
        val screenRotation: Int = activity.windowManager.defaultDisplay.rotation
        var orientationNew = orientation
        // SCREEN_ORIENTATION_BEHIND is replaced by the activity's requested orientation. Landscape
        // values map to ROTATION_90, portrait values map to ROTATION_180, and other values keep
        // the display's current rotation. For example, init passes PORTRAIT, which gives
        // ROTATION_180.
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_BEHIND) {
            orientationNew = activity.requestedOrientation
        }
        // 未指定方向时沿用当前屏幕旋转角度
        var screenOrientation = screenRotation
        when (orientationNew) {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE -> screenOrientation =
                Surface.ROTATION_90
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT -> screenOrientation =
                Surface.ROTATION_180
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE -> screenOrientation = Surface.ROTATION_90
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT -> screenOrientation = Surface.ROTATION_180
        }
        when (screenOrientation) {
            Surface.ROTATION_0, Surface.ROTATION_180 -> {
                width = realWidth
                height = realHeight
            }
            Surface.ROTATION_90, Surface.ROTATION_270 -> {
                width = realWidth
                height = realHeight
            }
        }
    }

    protected fun init(mActivity: Activity) {
        this.activity = mActivity
        this.context = mActivity
        //加载SDK
        this.authHelper = this.helper
        this.computeScreenSize(mActivity, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        onInit()
    }

    /**
     * 预取号
     */
    protected open fun accelerateLogin(timeOut: Int) {
        // Both outcomes of the pre-fetch are only logged; neither successCallback nor
        // failureCallback is invoked.
        helper.accelerateLoginPage(timeOut, object : PreLoginResultListener {
            override fun onTokenSuccess(vendor: String) {
                Logger.i("onTokenSuccess: 预取号成功")
            }

            override fun onTokenFailed(vendor: String?, ret: String?) {
                Logger.i("onTokenSuccess: 预取号失败  " + vendor + "  " + ret)
            }
        })
    }

    companion object {
        /**
         * 获取PhoneNumberAuthHelper实例
         */
        private fun createHelper(phoneAuthHelper: PhoneAuthHelper): PhoneNumberAuthHelper {
            // The SDK instance is obtained with the application context from AccountSdk, not the
            // page activity, and is registered with this helper's tokenListener.
            val helper: PhoneNumberAuthHelper =
                PhoneNumberAuthHelper.getInstance(
                    AccountSdk.instance.context,
                    phoneAuthHelper.tokenListener
                )

            // The license check runs after getInstance, so an empty key fails the lazy helper even
            // though an SDK instance was already obtained.
            if (AccountSdk.instance.licenseKey.isEmpty()) {
                throw IllegalArgumentException("配置错误 AUTH_SECRET 为空")
            }
            helper.setAuthSDKInfo(AccountSdk.instance.licenseKey)
            helper.reporter.setLoggerEnable(false)
            helper.reporter.setUploadEnable(true)
            // Every SDK message goes to Logger and into one shared buried point that is flushed
            // per message; a null message is only logged.
            helper.reporter.setLoggerHandler(object : PnsLoggerHandler {
                val buriedPoint = BuriedPointFactory.create("PhoneNumberAuth", null);
                override fun debug(p0: String?) {
                    Logger.i("PhoneNumberAuth debug: $p0")
                    p0?.let { buriedPoint.putParam("debug", it).flush() }
                }

                override fun error(p0: String?) {
                    Logger.i("PhoneNumberAuth error: $p0");

                    p0?.let { buriedPoint.putParam("error", it).flush() }
                }

                override fun info(p0: String?) {
                    Logger.i("PhoneNumberAuth info: $p0");
                    p0?.let { buriedPoint.putParam("info", it).flush() }
                }

                override fun monitor(p0: String?) {
                    Logger.i("PhoneNumberAuth monitor: $p0");
                    p0?.let { buriedPoint.putParam("monitor", it).flush() }
                }

                override fun verbose(p0: String?) {
                    Logger.i("PhoneNumberAuth verbose: $p0");
                    p0?.let { buriedPoint.putParam("verbose", it).flush() }
                }

                override fun warning(p0: String?) {
                    Logger.i("PhoneNumberAuth warning: $p0");
                    p0?.let { buriedPoint.putParam("warning", it).flush() }
                }

            })
            return helper
        }

        /**
         * TokenResultListener 返回的token
         */
        private fun createTokenListener(phoneAuthHelper: PhoneAuthHelper): TokenResultListener {
            // On success the raw JSON is parsed into a TokenRet and passed to successCallback.
            // Parse errors and exceptions thrown by the callback are printed and swallowed.
            return object : TokenResultListener {
                override fun onTokenSuccess(p0: String?) {
                    try {
                        val tokenRet: TokenRet = TokenRet.fromJson(p0)
                        phoneAuthHelper.successCallback?.invoke(tokenRet)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onTokenFailed(p0: String?) {
                    Logger.i("onTokenFailed: $p0")
                    try {
                        val tokenRet: TokenRet = TokenRet.fromJson(p0)
                        // failureCallback runs before the code checks, so an exception inside it
                        // skips the quitLoginPage call for code "700000"; code "600000" is only
                        // logged.
                        phoneAuthHelper.failureCallback?.invoke(tokenRet)
                        if ("700000" == tokenRet.code) {
                            phoneAuthHelper.helper.quitLoginPage()
                        }
                        if ("600000" == tokenRet.code) {
                            Logger.i("tokenResultListener:  token success")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
