/*
 * Socket adapter for Android API 29 and later that calls the platform SSLSockets API.
 * createAdapter returns null below that level or off Android. configureProtocols turns on session
 * tickets and sets the ALPN list. selectedProtocol reads back the negotiated protocol.
 */
package app.tls

import android.net.ssl.SSLSockets
import android.os.Build
import app.platform.Platform
import java.io.IOException
import javax.net.ssl.SSLSocket

/**
 * Socket adapter for Android 10+ that uses the [SSLSockets] API directly, without reflection.
 */
internal class AndroidSocketAdapter : SocketAdapter {

    override fun isSupported(): Boolean = Companion.isSupported

    override fun matchesSocket(sslSocket: SSLSocket) = SSLSockets.isSupportedSocket(sslSocket)

    override fun selectedProtocol(sslSocket: SSLSocket): String? {
        // An empty string means nothing was negotiated and becomes null.
        return sslSocket.applicationProtocol?.takeIf { it != "" }
    }

    override fun configureProtocols(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<*>
    ) {
        try {
            SSLSockets.setUseSessionTickets(sslSocket, true)

            // SSLParameters is a copy, so the ALPN list takes effect only once it is written back
            // below.
            val sslParameters = sslSocket.sslParameters
            sslParameters.applicationProtocols =
                Platform.alpnProtocolNames(protocols).toTypedArray() // ALPN
            sslSocket.sslParameters = sslParameters
        } catch (iae: IllegalArgumentException) {
            // Rewraps the platform's IllegalArgumentException as IOException so callers treat it
            // as an I/O failure.
            throw IOException("Android internal error", iae)
        }
    }

    companion object {
        fun createAdapter(): SocketAdapter? {
            return if (isSupported) AndroidSocketAdapter() else null
        }

        /**
         * Recomputed on each access, not cached.
         */
        val isSupported: Boolean
            get() = Platform.isAndroid && Build.VERSION.SDK_INT >= 29
    }
}
