/*
 * Adapts PhoneAuthHelper's one-key auth helper to the LoginPage interface. requestTokenSuccess and
 * requestTokenFailure install SDK callbacks that turn a TokenRet code into a numeric status and
 * hand the caller a TokenRetData copy. onInit builds the whole auth page from AccountSdk's
 * LoginPageConfig: it clears earlier registrations, registers an XML layout with a delegate,
 * measures the screen, fills an AuthUIConfig and sets a click listener. That click listener is the
 * only code that writes the visibility flag reported by isLoginPageVisible.
 */
package app.login

import account.data.LoginPage
import account.data.LoginPageConfig
import account.data.TokenRetData
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.view.View
import android.widget.Toast
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig
import com.mobile.auth.gatewayauth.AuthUIConfig
import com.mobile.auth.gatewayauth.model.TokenRet
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate

/**
 * Bridges the one-key auth SDK to the LoginPage interface; results reach callers through the
 * successCallback and failureCallback lambdas assigned below.
 */
class OneKeyLoginPage : PhoneAuthHelper(), LoginPage {

  /**
   * Starts false and flips on each "700003" click code, so it counts toggles rather than querying
   * the real page state.
   */
  private var loginPageVisible = false
  /**
   * Set by onInit to the config it builds and hands to helper; stays null until onInit has run
   * with both an activity and a login page config.
   */
  var authUIConfig: AuthUIConfig? = null
  var enabled: Boolean = true

  override fun preparePage(activity: Activity) {
    super.init(activity)
  }

  /**
   * Starts a token request through PhoneAuthHelper instead of showing a view of its own.
   */
  override fun showLoginLoading() {
    requestLoginToken()
  }

  override fun hideLoginLoading() {
    hideAuthLoading()
  }

  override fun quitLoginPage() {
    helper.quitLoginPage()
  }

  /**
   * Wraps the caller's listener in a lambda that forwards all three arguments unchanged to the
   * helper's listener slot.
   */
  override fun setActivityResultListener(onActivityResult: (Int, Int, Intent?) -> Unit) {
    helper.setActivityResultListener { requestCode, resultCode, data ->
      onActivityResult(requestCode, resultCode, data)
    }
  }

  override fun isLoginPageVisible(): Boolean {
    return loginPageVisible
  }

  /**
   * Replaces successCallback, so only the most recent onTokenResult is used. Every code except
   * "600000" hides the auth loading before reporting. For example, "600002" gives status 2005, and
   * an unknown code or a null ret gives 2003. The TokenRetData is null only when ret is null.
   */
  override fun requestTokenSuccess(onTokenResult: (Int, TokenRetData?) -> Unit) {
    successCallback = { ret: TokenRet? ->
      val code = ret?.getCode()
      // Maps the SDK result code to the status handed to the caller
      val status =
        when (code) {
          "600000" -> 1000

          "600001" -> {
            hideAuthLoading()
            2004
          }

          "600002" -> {
            hideAuthLoading()
            2005
          }

          "700000" -> {
            hideAuthLoading()
            1002
          }

          else -> {
            hideAuthLoading()
            2003
          }
        }

      onTokenResult(status, ret?.let { it1 -> toTokenResult(it1) })
    }
  }

  /**
   * Copies seven fields of the SDK's TokenRet one to one into TokenRetData.
   */
  private fun toTokenResult(ret: TokenRet): TokenRetData {

    return TokenRetData(
      vendorName = ret.vendorName,
      code = ret.code,
      msg = ret.msg,
      carrierFailedResultData = ret.carrierFailedResultData,
      requestId = ret.requestId,
      requestCode = ret.requestCode,
      token = ret.token,
    )
  }

  /**
   * Replaces failureCallback. Unlike the success path, loading is hidden for every result. Code
   * "700000" maps to 1002 and anything else, including a null ret, maps to 2003, the same values
   * the success path uses for those cases.
   */
  override fun requestTokenFailure(onTokenResult: (Int, TokenRetData?) -> Unit) {
    failureCallback = { ret: TokenRet? ->
      val status =
        if (ret?.code == "700000") {
          1002
        } else {
          2003
        }

      hideAuthLoading()
      onTokenResult(status, ret?.let { it1 -> toTokenResult(it1) })
    }
  }

  /**
   * Does nothing unless both an activity and AccountSdk's login page config exist. It first
   * removes all four kinds of registered XML, view and privacy configs, so repeated calls don't
   * stack layouts. It then registers one XML layout whose delegate forwards view creation to the
   * config's delegate, builds the AuthUIConfig from config fields, and installs the click listener
   * last.
   */
  override fun onInit() {
    val activity = activity
    activity ?: return
    val configBuilder = AccountSdk.instance.getLoginPageConfig()
    configBuilder ?: return
    helper.removeAuthRegisterXmlConfig()
    helper.removeAuthRegisterViewConfig()
    helper.removePrivacyAuthRegisterViewConfig()
    helper.removePrivacyRegisterXmlConfig()

    val authRegisterXmlConfig =
      AuthRegisterXmlConfig.Builder()
        .setLayout(
          configBuilder.delegateId,
          LayoutViewDelegate(configBuilder),
        )
        .build()

    helper.addAuthRegisterXmlConfig(authRegisterXmlConfig)

    // Called before the builder because width and height are read below for the
    // privacy alert size fallbacks.
    computeScreenSize(activity, ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT)

    val authUIConfigBuilder =
      AuthUIConfig.Builder()
        .setNavHidden(true)
        .setLogoHidden(true)
        .setSloganHidden(true)
        .setLogBtnText(configBuilder.titleText)
        .setLogBtnTextColor(configBuilder.navTitleColor)
        .setLogBtnWidth(configBuilder.titleSize)
        .setLogBtnHeight(configBuilder.buttonHeight)
        .setNumFieldOffsetY(configBuilder.logoTop)
        .setLogBtnOffsetY(configBuilder.buttonAlpha)
        .setPrivacyOffsetY(configBuilder.buttonTop)
        .setLogBtnBackgroundPath(configBuilder.buttonResName)
        .setAppPrivacyOne(configBuilder.protocolOneName, configBuilder.protocolOneUrl)
        .setAppPrivacyTwo(configBuilder.protocolTwoName, configBuilder.protocolTwoUrl)
        .setAppPrivacyColor(configBuilder.textColor, configBuilder.textErrorColor)
        .setPrivacyState(configBuilder.agreeChecked)
        .setCheckboxHidden(configBuilder.privacyCheckEnabled)
        .setLogBtnToastHidden(configBuilder.loadingVisible)
        .setSwitchAccHidden(configBuilder.outsideTouchCancelable)
        .setCheckboxHidden(configBuilder.privacyCheckEnabled)
        .setLightColor(configBuilder.statusBarEnabledLazy)
        .setWebViewStatusBarColor(configBuilder.titleMarginTop)
        .setStatusBarColor(configBuilder.checkboxMarginTop)
        .setWebNavTextSizeDp(configBuilder.paddingLeft)
        .setNumberSizeDp(configBuilder.paddingRight)
        .setNumberColor(configBuilder.bottomTextColor)
        .setAuthPageActIn(configBuilder.inActivityAnim, configBuilder.outActivityAnim)
        .setAuthPageActOut(configBuilder.inDialogAnim, configBuilder.outDialogAnim)
        .setVendorPrivacyPrefix(configBuilder.protocolPrefixSymbol)
        .setVendorPrivacySuffix(configBuilder.protocolSuffixSymbol)
        .setScreenOrientation(configBuilder.maxLines)
        .setPrivacyAlertIsNeedShow(configBuilder.dialogShown)
        .setPrivacyAlertIsNeedAutoLogin(configBuilder.navBarVisible)
        .setPrivacyAlertMaskIsNeedShow(configBuilder.autoCheckEnabled)
        .setPrivacyAlertAlignment(configBuilder.gravity)
        .setPrivacyAlertBackgroundColor(configBuilder.placeholderColor)
        .setPrivacyAlertOneColor(configBuilder.titleBarColor)
        .setPrivacyAlertTwoColor(configBuilder.checkboxColor)
        .setPrivacyAlertThreeColor(configBuilder.dialogTitleColor)
        .setPrivacyAlertOperatorColor(configBuilder.dialogBgColor)
        .setPrivacyAlertWidth(
          if (configBuilder.logoMarginX <= 0) {
            (width * 3 / 4f).toInt()
          } else {
            // A width of zero or less falls back to three quarters of width, e.g. 1080 gives
            // 810.
            configBuilder.logoMarginX
          },
        )
        .setPrivacyAlertHeight(
          if (configBuilder.logoMarginY <= 0) {
            (height / 4f).toInt()
          } else {
            // A height of zero or less falls back to a quarter of height, e.g. 2400 gives
            // 600.
            configBuilder.logoMarginY
          },
        )
        .setPrivacyAlertCornerRadiusArray(configBuilder.margins)
        .setPrivacyAlertTitleTextSize(configBuilder.paddingTop)
        .setPrivacyAlertTitleColor(configBuilder.protocolTextColor)
        .setPrivacyAlertContentTextSize(configBuilder.textSizeSmall)
        .setPrivacyAlertContentColor(configBuilder.textSelectedColor)
        .setPrivacyAlertContentBaseColor(configBuilder.borderColor)
        .setPrivacyAlertContentHorizontalMargin(configBuilder.logoSize)
        .setPrivacyAlertContentAlignment(configBuilder.dialogGravity)
        .setPrivacyAlertContentVerticalMargin(configBuilder.subtitleSize)
        .setPrivacyAlertBtnHeigth(configBuilder.cornerRadius)
        .setPrivacyAlertBtnContent(configBuilder.agreeText)
        .setPrivacyAlertBtnBackgroundImgPath(configBuilder.buttonLabel)
        .setPrivacyAlertBtnTextColor(configBuilder.statusColor)
        .setPrivacyAlertEntryAnimation(configBuilder.popupAnimName)

    authUIConfig = authUIConfigBuilder.create()
    helper.setAuthUIConfig(authUIConfig)
    helper.setAuthPageUseDayLight(true)
    helper.keepAuthPageLandscapeFullSreen(true)
    helper.expandAuthPageCheckedScope(true)
    // Null codes are ignored. Codes "700000", "700010" and "700011" show a short toast. "700003"
    // logs the current activity and toggles loginPageVisible. Any other code does nothing.
    helper.setUIClickListener { code, context, obj ->
      code ?: return@setUIClickListener
      when (code) {
        "700000",
        "700010",
        "700011" -> {
          Toast.makeText(context, "用户取消一键登录", Toast.LENGTH_SHORT).show()
        }

        "700003" -> {
          com.blankj.utilcode.util.LogUtils.d("rust", "mActivity ${this.activity}")
          loginPageVisible = !loginPageVisible
        }
      }
    }
  }

  /**
   * Passes the created layout view to the config's delegate; nothing happens when that delegate is
   * null.
   */
  class LayoutViewDelegate(private val config: LoginPageConfig) :
    AbstractPnsViewDelegate() {
    override fun onViewCreated(view: View) {
      config.delegate?.onViewCreated(view)
    }
  }
}
