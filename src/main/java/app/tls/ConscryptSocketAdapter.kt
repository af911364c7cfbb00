/*
 * Socket adapter that drives Conscrypt sockets through the Conscrypt API. Both socket operations
 * first check matchesSocket, so other sockets get null from selectedProtocol and are left
 * unchanged by configureProtocols. The companion factory lets DelegatingSocketAdapter create an
 * adapter only after the provider is available and the socket is Conscrypt's.
 */
package app.tls

import app.platform.ConscryptPlatform
import app.platform.Platform
import javax.net.ssl.SSLSocket
import org.conscrypt.Conscrypt

/**
 * Socket adapter that uses the [Conscrypt] API directly.
 */
internal class ConscryptSocketAdapter : SocketAdapter {
    override fun isSupported(): Boolean = ConscryptPlatform.isAvailable()

    override fun matchesSocket(sslSocket: SSLSocket) = Conscrypt.isConscrypt(sslSocket)

    override fun selectedProtocol(sslSocket: SSLSocket): String? {
        if (matchesSocket(sslSocket)) {
            return Conscrypt.getApplicationProtocol(sslSocket)
        }
        return null
    }

    override fun configureProtocols(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<*>
    ) {
        if (matchesSocket(sslSocket)) {
            // Turns on session tickets before setting the ALPN list built by
            // Platform.alpnProtocolNames.
            Conscrypt.setUseSessionTickets(sslSocket, true)
            Conscrypt.setApplicationProtocols(sslSocket, Platform.alpnProtocolNames(protocols).toTypedArray())
        }
    }

    companion object {
        val factory: DelegatingSocketAdapter.AdapterFactory = object : DelegatingSocketAdapter.AdapterFactory {
            // Short-circuits: isConscrypt is called only when ConscryptPlatform reports the
            // provider available.
            override fun matchesSocket(sslSocket: SSLSocket): Boolean =
                ConscryptPlatform.isAvailable() && Conscrypt.isConscrypt(sslSocket)

            override fun create(sslSocket: SSLSocket): SocketAdapter = ConscryptSocketAdapter()
        }
    }
}
