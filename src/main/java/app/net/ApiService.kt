/*
 * Wraps the user's binding and unregister calls in runCatching, so callers receive a Result
 * instead of an exception.
 */
package app.net

import com.ralbenex.accountservices.netV2.ServerV2API

/** The signed-in user's bindings (V2 server). */
object ApiService {
    /**
     * Null arguments are left out of the form.
     */
    suspend fun bindAccount(account: String?, password: String?, code: String?) =
        runCatching { ServerV2API.userApi.bindPhone(account, password, code) }

    suspend fun queryBindAccount() = runCatching { ServerV2API.userApi.bindInfo() }

    suspend fun bindThirdParty(type: Int) = runCatching { ServerV2API.userApi.bindThirdParty(type) }

    suspend fun unregister() = runCatching { ServerV2API.userApi.unregister() }
}
