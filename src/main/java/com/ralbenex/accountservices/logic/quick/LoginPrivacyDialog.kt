/*
 * Privacy dialog shown before login; its title comes from login_privacy_title, and that same text
 * is reused as the subtitle.
 */
package com.ralbenex.accountservices.logic.quick

import android.content.Context
import com.ralbenex.accountservices.logic.R

/**
 * 同意之后开启登录
 */
internal class LoginPrivacyDialog(context: Context):PrivacyDialog(context) {

    override val titleText: String
        get() {
            return context.getString(R.string.login_privacy_title)
        }

    override val subtitleText: String
        get() = titleText


}
