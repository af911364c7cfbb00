/*
 * Holds the server's answer about the bound phone and third-party accounts; BindModel wraps that
 * answer in the standard envelope.
 */
package com.ralbenex.accountservices.moudle.v2

import com.ralbenex.accountservices.moudle.BaseModel

/** Which accounts are bound to the user. */
class BindData(
    val mobile: String? = null,
    val isBindMobile: Boolean = false,
    val isBindWechat: Boolean = false,
    val isBindQQ: Boolean = false,
    val isBindHuawei: Boolean = false,
    val isBindXiaomi: Boolean = false,
)

class BindModel : BaseModel<BindData>()
