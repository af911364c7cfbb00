/*
 * Builds one shared Retrofit client over OkHttp and hands out one ApiService proxy created from
 * it. The client uses 60-second timeouts, body-level logging, direct connections with no proxy,
 * lenient Gson parsing and RxJava 3 call adapters. Cookies live in the shared cookieStore map,
 * keyed by host; ApiCookieJar locks on that map for every read and write.
 */
package app.remote

import android.util.Log
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import com.google.gson.GsonBuilder
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.Retrofit
import java.net.Proxy
import java.util.concurrent.TimeUnit

object ApiClient {
    val cookieStore: HashMap<String, List<Cookie>> = HashMap<String, List<Cookie>>()
    private var apiService: ApiService? = null
    /**
     * At BODY level, the headers and bodies of every request and response pass through logMessage.
     */
    private var loggingInterceptor: Interceptor = HttpLoggingInterceptor { s -> logMessage(s) }.apply { level = HttpLoggingInterceptor.Level.BODY }
    /**
     * Kotlin's lazy is synchronized by default, so createRetrofit runs only once, even if several
     * threads make the first call at the same time.
     */
    private val retrofitLazy: Lazy<Retrofit> = lazy { createRetrofit() }
    /**
     * Locks on the ApiClient object, so the null check and the create call run as one step and
     * every caller gets the same proxy.
     */
    @Synchronized
    fun getApiService(): ApiService {
        if (apiService == null) {
            apiService = getRetrofit().create<ApiService>(ApiService::class.java)
        }
        return apiService!!
    }
    fun getRetrofit(): Retrofit = retrofitLazy.value
    fun logMessage(message: String) {
        Log.e("OkHttp", "log = $message")
    }
    private fun createRetrofit(): Retrofit {
        val builder = OkHttpClient().newBuilder().apply {
            connectTimeout(60, TimeUnit.SECONDS)
            readTimeout(60, TimeUnit.SECONDS)
            writeTimeout(60, TimeUnit.SECONDS)
            cookieJar(ApiCookieJar())
            addInterceptor(loggingInterceptor)
            // Proxy.NO_PROXY makes the client connect directly and ignore any system proxy
            // setting.
            proxy(Proxy.NO_PROXY)
        }
        // Lenient Gson accepts loosely formed JSON, such as unquoted names, instead of throwing.
        val gson = GsonBuilder().setLenient().create()
        return Retrofit.Builder()
            .baseUrl(ApiConfig.getBaseUrl())
            .client(builder.build())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }

    // Keeps cookies in memory, keyed by host
    class ApiCookieJar : CookieJar {
        override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
            // Replaces the host's whole cookie list rather than merging into it.
            synchronized(cookieStore) { cookieStore[url.host] = cookies }
        }
        override fun loadForRequest(url: HttpUrl): List<Cookie> {
            // A host with nothing stored gets an empty list instead of null.
            return synchronized(cookieStore) { cookieStore[url.host] } ?: ArrayList<Cookie>()
        }
    }
}
