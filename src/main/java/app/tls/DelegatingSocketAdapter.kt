/*
 * Wraps an AdapterFactory as a SocketAdapter. Protocol calls go through delegateFor, which builds
 * the real adapter from the first socket the factory accepts and caches it, so every later socket
 * reuses that one adapter. Until then, calls on rejected sockets return null or do nothing.
 */
package app.tls

import javax.net.ssl.SSLSocket

/**
 * Creates the real adapter lazily from the first socket that [AdapterFactory.matchesSocket] accepts.
 */
internal class DelegatingSocketAdapter(
    private val factory: AdapterFactory,
) : SocketAdapter {
    /**
     * Set once, under the lock in delegateFor, and never cleared.
     */
    private var delegate: SocketAdapter? = null

    override fun isSupported(): Boolean = true

    override fun matchesSocket(sslSocket: SSLSocket): Boolean = factory.matchesSocket(sslSocket)

    override fun selectedProtocol(sslSocket: SSLSocket): String? = delegateFor(sslSocket)?.selectedProtocol(sslSocket)

    override fun configureProtocols(
        sslSocket: SSLSocket,
        protocol: String?,
        protocols: List<*>
    ) {
        delegateFor(sslSocket)?.configureProtocols(sslSocket, protocol, protocols)
    }

    @Synchronized
    fun delegateFor(socket: SSLSocket): SocketAdapter? {
        return delegate ?: run {
            if (factory.matchesSocket(socket)) factory.create(socket).also { delegate = it } else null
        }
    }

    internal interface AdapterFactory {
        fun matchesSocket(sslSocket: SSLSocket): Boolean
        fun create(sslSocket: SSLSocket): SocketAdapter
    }
}
