/*
 * Wraps each V2 server call in runCatching, so callers get a Result that holds either the response
 * model or the thrown error instead of an exception. fetchAccountInfo also stores the user's data
 * when the answer's code is 0. The objects split the calls by flow: account, token and code login,
 * password login, registration, SMS codes and purchase records.
 */
package api

import com.ralbenex.accountservices.netV2.ServerV2API
import device.DeviceInfo

/** Code check, password reset and setting, logout and the signed-in user's info (V2 server). */
object AccountApi {
    /**
     * Sends only the code; no phone number goes with it.
     */
    suspend fun checkCode(code: String) = runCatching { ServerV2API.authApi.checkCode(code) }

    suspend fun resetPassword(mobileCode: String, mobile: String, code: String, password: String) =
        runCatching { ServerV2API.authApi.resetPassword(mobileCode, mobile, code, password) }

    suspend fun signOut() = runCatching { ServerV2API.userApi.logout() }

    /**
     * The country code defaults to 86 when the caller gives none.
     */
    suspend fun submitCredentials(mobileCode: String = "86", username: String, password: String?) =
        runCatching { ServerV2API.userApi.submitCredentials(mobileCode, username, password) }

    /**
     * Renews the session's token.
     */
    suspend fun refreshSession() = runCatching { ServerV2API.tokenApi.refreshSession() }

    /** The user's info; the answer (nickname, uid, membership) is kept as the user's state. */
    suspend fun fetchAccountInfo() = runCatching { ServerV2API.userApi.userInfo() }.onSuccess { model ->
        model.data?.takeIf { model.code == 0 }?.let { DeviceInfo.saveLoginData(it) }
    }
}

/**
 * Token login and SMS-code login, each answering the user's data.
 */
object LoginApi {
    suspend fun loginByToken(token: String) = runCatching { ServerV2API.tokenApi.loginByToken(token) }

    suspend fun loginWithCode(code: String, mobile: String, mobileCode: String?) =
        runCatching { ServerV2API.authApi.loginWithCode(code, mobile, mobileCode) }
}

/**
 * Sends the phone number and password along with an encryption key.
 */
object PasswordLoginApi {
    suspend fun login(encryptKey: String, mobile: String, password: String?) =
        runCatching { ServerV2API.authApi.login(encryptKey, mobile, password) }
}

/**
 * Registers a new user with an SMS code.
 */
object RegisterApi {
    suspend fun register(mobileCode: String, mobile: String, code: String, password: String?) =
        runCatching { ServerV2API.authApi.register(mobileCode, mobile, code, password) }
}

/** Sends an SMS code for a purpose (see AuthApi.sendCode). */
object VerifyApi {
    /**
     * type picks the code's purpose, as listed on AuthApi.sendCode.
     */
    suspend fun verify(mobileCode: String, mobile: String, type: Int) = runCatching { ServerV2API.authApi.sendCode(mobileCode, mobile, type) }
}

/**
 * isSub selects subscription records or the other purchases.
 */
object RecordApi {
    suspend fun fetchRecords(isSub: Boolean) = runCatching { ServerV2API.userApi.records(isSub) }
}
