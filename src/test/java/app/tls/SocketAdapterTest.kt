/*
 * Checks the TLS socket adapters against real loopback handshakes. Each adapter must report its
 * provider as supported, set ALPN protocols on a client socket and read back the protocol that was
 * selected. The server always uses the JDK's SunJSSE with one self-signed localhost certificate
 * and offers h2 and http/1.1. The client uses Conscrypt, BouncyCastle or the JDK. The companion
 * takes Conscrypt out of the JVM-wide provider list for this class and puts it back afterwards.
 */
package app.tls

import java.net.InetAddress
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLServerSocket
import javax.net.ssl.SSLSocket
import kotlin.concurrent.thread
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate
import org.bouncycastle.jsse.provider.BouncyCastleJsseProvider
import org.conscrypt.Conscrypt
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test

class SocketAdapterTest {
    companion object {
        /** Robolectric tests that ran before put Conscrypt first among the JVM's providers (OkHttp's Platform and okhttp-tls then go wrong): set aside while these run. */
        private var setAside: Provider? = null

        @JvmStatic
        @BeforeClass
        fun plainProviders() {
            setAside = Security.getProviders().firstOrNull { it.name == "Conscrypt" }?.also { Security.removeProvider(it.name) }
        }

        @JvmStatic
        @AfterClass
        fun restoreProviders() {
            // Puts it back in first place.
            setAside?.let { Security.insertProviderAt(it, 1) }
        }
    }

    /**
     * One certificate per test instance, used for both the server's key and the client's trust.
     */
    private val cert = HeldCertificate.Builder().addSubjectAlternativeName("localhost").build()
    private val conscrypt = Conscrypt.newProvider()
    private val bc = BouncyCastleJsseProvider()
    private val jdk = Security.getProvider("SunJSSE")

    /** A [provider] client socket, set up by [configure], after a handshake with a server offering h2, http/1.1. */
    private fun handshake(provider: Provider, configure: (SSLSocket) -> Unit): SSLSocket {
        val serverCerts = HandshakeCertificates.Builder().heldCertificate(cert).build()
        // Port 0 takes a free port, with a backlog of 1, on loopback only.
        val server = SSLContext.getInstance("TLS", jdk).apply { init(arrayOf(serverCerts.keyManager), null, null) }.serverSocketFactory.createServerSocket(0, 1, InetAddress.getLoopbackAddress()) as SSLServerSocket
        server.sslParameters = server.sslParameters.apply { applicationProtocols = arrayOf("h2", "http/1.1") }
        // The server thread accepts one connection and reads one byte, which completes its side of
        // the handshake; use closes both sockets.
        thread { server.use { it.accept().use { s -> s.getInputStream().read() } } }
        val client = SSLContext.getInstance("TLS", provider)
        // The client trusts only the test certificate.
        client.init(null, arrayOf(HandshakeCertificates.Builder().addTrustedCertificate(cert.certificate).build().trustManager), SecureRandom())
        val socket = client.socketFactory.createSocket(InetAddress.getLoopbackAddress(), server.localPort) as SSLSocket
        configure(socket)
        // Blocks until the handshake is done, so the selected protocol can be read.
        socket.startHandshake()
        return socket
    }

    /**
     * An unconnected socket, used only for its provider's class.
     */
    private fun socketOf(provider: Provider) =
        SSLContext.getInstance("TLS", provider).apply { init(null, null, SecureRandom()) }.socketFactory.createSocket() as SSLSocket

    @Test
    fun adaptersSaySupportedAndSelectedProtocol() {
        val android = AndroidSocketAdapter()
        // The Android adapter is unsupported here, yet it still reads ALPN from a JDK socket.
        assertFalse(android.isSupported()) // not on Android's runtime
        // The client offers only http/1.1, so that is the protocol selected.
        handshake(jdk) { it.sslParameters = it.sslParameters.apply { applicationProtocols = arrayOf("http/1.1") } }.use {
            assertEquals("http/1.1", android.selectedProtocol(it))
            // The Conscrypt adapter gives null for a socket that is not a Conscrypt socket.
            assertNull(ConscryptSocketAdapter().selectedProtocol(it))
        }
        for ((adapter, provider) in listOf(ConscryptSocketAdapter() to conscrypt, BouncyCastleSocketAdapter() to bc)) {
            assertTrue(adapter.isSupported())
            // Only h2 is offered, so h2 must be selected.
            handshake(provider) { adapter.configureProtocols(it, "localhost", listOf("h2")) }.use {
                assertEquals("h2", adapter.selectedProtocol(it))
            }
        }
    }

    @Test
    fun delegatingAdapterPicksTheMatchingOne() {
        val conscryptSocket = socketOf(conscrypt)
        val bcSocket = socketOf(bc)
        // Each factory matches only sockets of its own provider and gives null for the other.
        assertTrue(DelegatingSocketAdapter(ConscryptSocketAdapter.factory).delegateFor(conscryptSocket) is ConscryptSocketAdapter)
        assertNull(DelegatingSocketAdapter(ConscryptSocketAdapter.factory).delegateFor(bcSocket))
        assertTrue(DelegatingSocketAdapter(BouncyCastleSocketAdapter.factory).delegateFor(bcSocket) is BouncyCastleSocketAdapter)
        assertNull(DelegatingSocketAdapter(BouncyCastleSocketAdapter.factory).delegateFor(conscryptSocket))
    }
}
