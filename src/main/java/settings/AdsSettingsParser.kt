package settings

import com.google.gson.Gson
import com.google.gson.JsonParseException

/** Reads the config server's answer, a JSON object with the fields of AdsSettings. */
object AdsSettingsParser {
    private val gson = Gson()

    /** Null when the text is not such an object. */
    fun parse(data: String): AdsSettings? = try {
        gson.fromJson(data, AdsSettings::class.java)
    } catch (e: JsonParseException) {
        null
    }
}
