package app.tls

import javax.net.ssl.SSLSocket

/** Sets and reads one kind of socket's ALPN protocols. */
internal interface SocketAdapter {
    fun isSupported(): Boolean

    fun matchesSocket(sslSocket: SSLSocket): Boolean

    fun selectedProtocol(sslSocket: SSLSocket): String?

    fun configureProtocols(sslSocket: SSLSocket, hostname: String?, protocols: List<*>)
}
