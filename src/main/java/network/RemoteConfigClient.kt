package network

import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * Fetches the ad settings. The request goes to the path of the given url on [baseUrl], the app's
 * server address (the setting server_url), which App sets at start-up.
 */
object RemoteConfigClient {
    @Volatile
    var baseUrl: String? = null

    /** Blocking; the answer's text, or null when there is no server address or the request fails. */
    fun fetch(url: String, privacyName: String, channel: String?, version: String?): String? {
        val base = baseUrl ?: return null
        val query = listOf("privacyName" to privacyName, "channel" to channel, "version" to version)
            .filter { it.second != null }
            .joinToString("&") { it.first + "=" + URLEncoder.encode(it.second, "UTF-8") }
        val connection = URL(URL(base), URL(url).path.trimStart('/') + "?" + query).openConnection() as HttpURLConnection
        return try {
            connection.connectTimeout = 10_000
            connection.readTimeout = 10_000
            if (connection.responseCode != HttpURLConnection.HTTP_OK) null
            else connection.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
        } catch (e: java.io.IOException) {
            null
        } finally {
            connection.disconnect()
        }
    }
}
