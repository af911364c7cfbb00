package app.remote

/** The app's one RemoteConfigManager (App sets it as AccountSdk's remoteConfig). */
object ConfigStore {
    val manager by lazy { RemoteConfigManager() }

    /** The rating-dialog settings last fetched (JSON text), cached for when the server is down. */
    fun getConfig(): String? = manager.getGoodString()
}
