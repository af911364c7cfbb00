package app.platform

import okhttp3.Protocol

/** What the TLS socket adapters ask of the platform, handed on to OkHttp's platform classes. */
object Platform {
    val isAndroid: Boolean
        get() = okhttp3.internal.platform.Platform.isAndroid

    /** ALPN names of [protocols] (OkHttp protocols or their names). */
    fun alpnProtocolNames(protocols: List<*>): List<String> =
        okhttp3.internal.platform.Platform.alpnProtocolNames(protocols.map { Protocol.get(it.toString()) })
}

object ConscryptPlatform {
    fun isAvailable(): Boolean = okhttp3.internal.platform.ConscryptPlatform.isSupported
}

object BouncyCastlePlatform {
    fun isAvailable(): Boolean = okhttp3.internal.platform.BouncyCastlePlatform.isSupported
}
