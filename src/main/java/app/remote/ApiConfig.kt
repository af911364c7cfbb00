package app.remote

import app.login.AccountSdk
import com.welvalio.alphabet.R

/** Where the remote-config server is: the setting server_url. */
object ApiConfig {
    fun getBaseUrl(): String = AccountSdk.instance.context!!.getString(R.string.server_url)
}
