package app.tls

import app.platform.BouncyCastlePlatform
import app.platform.Platform
import javax.net.ssl.SSLSocket
import org.bouncycastle.jsse.BCSSLSocket

/**
 * Socket adapter for BouncyCastle JSSE sockets.
 */
internal class BouncyCastleSocketAdapter : SocketAdapter {
    override fun isSupported(): Boolean = BouncyCastlePlatform.isAvailable()

    override fun matchesSocket(sslSocket: SSLSocket): Boolean = sslSocket is BCSSLSocket

    override fun selectedProtocol(sslSocket: SSLSocket): String? {
        // Throws ClassCastException for a socket that is not a BCSSLSocket.
        // An empty protocol string means nothing was negotiated and becomes null.
        return (sslSocket as BCSSLSocket).applicationProtocol?.takeIf { it != "" }
    }

    override fun configureProtocols(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<*>
    ) {
        // Sockets that are not BouncyCastle's are left unchanged.
        if (matchesSocket(sslSocket)) {
            sslSocket as BCSSLSocket
            // The parameters are read, changed and written back as a whole.
            val params = sslSocket.parameters
            params.applicationProtocols = Platform.alpnProtocolNames(protocols).toTypedArray()
            sslSocket.parameters = params
        }
    }

    companion object {
        val factory: DelegatingSocketAdapter.AdapterFactory = object : DelegatingSocketAdapter.AdapterFactory {
            override fun matchesSocket(sslSocket: SSLSocket): Boolean =
                BouncyCastlePlatform.isAvailable() && sslSocket is BCSSLSocket

            // The socket is ignored. Every call returns a new adapter.
            override fun create(sslSocket: SSLSocket): SocketAdapter = BouncyCastleSocketAdapter()
        }
    }
}
