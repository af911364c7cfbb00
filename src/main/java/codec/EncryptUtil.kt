package codec

import java.util.Base64

/**
 * The request encoding both ends of the account protocol share: the JSON text as URL-safe Base64
 * without padding, so it fits a query, a form field and a JSON string as it is.
 */
object EncryptUtil {
    fun encrypt(text: String): String? =
        Base64.getUrlEncoder().withoutPadding().encodeToString(text.toByteArray(Charsets.UTF_8))
}
