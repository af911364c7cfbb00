package converterv2

import com.google.gson.Gson
import retrofit2.converter.gson.GsonConverterFactory

/** The servers answer plain JSON: Gson reads it with the API's own Gson. */
object ConverterProvider {
    val factory = this

    fun create(gson: Gson): GsonConverterFactory = GsonConverterFactory.create(gson)
}
