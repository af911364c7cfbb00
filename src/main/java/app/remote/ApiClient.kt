package app.remote

import android.util.Log
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import java.net.Proxy
import java.util.concurrent.TimeUnit

object ApiClient {
    val cookieStore: HashMap<String, List<Cookie>> = HashMap<String, List<Cookie>>()
    private var apiService: ApiService? = null
    private var okHttpClient: Interceptor = k4.a_2 { s -> logMessage(s) }.apply { b(k4.a_2.a_3.BODY) }
    private val retrofitLazy: Lazy<Retrofit> = lazy { createRetrofit() }
    /**
     * Synchronized so that concurrent first callers create only one service instance.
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
            // Requests go direct and ignore any system proxy setting.
            proxy(Proxy.NO_PROXY)
        }
        val gson = k2.e_2().f().b()
        return Retrofit.Builder()
            .baseUrl(ApiConfig.getBaseUrl())
            .client(builder.build())
            .addCallAdapterFactory(v4.h_2.d())
            .addConverterFactory(w4.a_2.f(gson))
            .build()
    }

    // Keeps cookies in memory, keyed by host
    class ApiCookieJar : CookieJar {
        override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
            // Each response replaces the host's whole cookie list. The store lives only in memory,
            // so cookies are lost when the process ends.
            cookieStore[url.host] = cookies
        }
        override fun loadForRequest(url: HttpUrl): List<Cookie> {
            // A host with no saved cookies gets an empty list, never null.
            return cookieStore[url.host] ?: ArrayList<Cookie>()
        }
    }
}
