// Part of the stand-in for Aliyun's phone-number auth SDK (see ../PhoneNumberAuthHelper.kt).
package com.mobile.auth.gatewayauth.ui

import android.view.View

/** Fills the login page's custom layout once the SDK has inflated it. */
abstract class AbstractPnsViewDelegate {
    abstract fun onViewCreated(view: View)
}
