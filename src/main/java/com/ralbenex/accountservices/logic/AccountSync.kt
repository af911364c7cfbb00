package com.ralbenex.accountservices.logic

import account.data.AccountManager

/** Brings the signed-in user's state (and with it what the user has bought) from the server. */
object AccountSync {
    suspend fun sync() {
        AccountManager.getInstance().refreshUserInfo()
    }
}
