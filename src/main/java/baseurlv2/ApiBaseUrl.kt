package baseurlv2

import app.login.AccountSdk
import com.welvalio.alphabet.R

/** The servers' root: the remote config's, else the setting server_url. */
object ApiBaseUrl {
    fun url(): String = AccountSdk.instance.remoteConfig?.getBaseRoot()
        ?: AccountSdk.instance.context!!.getString(R.string.server_url)
}
