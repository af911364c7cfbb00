/*
 * Provides the v2 account service interfaces (user, auth, token, app, device). Each is built on
 * first use with its own OkHttp client from createRetrofit. Requests pass through encryptRequest,
 * which turns a non-empty POST form into a JSON body {"enData": cipher}, or turns the query
 * parameters into a URL-encoded enData parameter, and then adds common headers that include a
 * stored token. TokenRefreshInterceptor saves any refreshtoken response header through DeviceInfo,
 * and addCommonHeaders reads it back with getToken on later requests. All clients share
 * cookieStore and gson. debugInterceptor only reaches clients built after it is set.
 */
package com.ralbenex.accountservices.netV2

import adapter.CallAdapterProvider
import android.net.Uri
import android.os.Build
import apiv2.AppApi
import apiv2.AuthApi
import apiv2.DeviceApi
import apiv2.TokenApi
import apiv2.UserApi
import baseurlv2.ApiBaseUrl
import codec.EncryptUtil
import codecv2.QueryParserV2
import com.ralbenex.accountservices.moudle.StringDataModel
import com.ralbenex.analytics.buriedpoint.BuriedPoint
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import converterv2.ConverterProvider
import device.DeviceInfo
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import app.login.AccountSdk
import tracking.BuriedPointFactory
import java.lang.reflect.Type
import java.net.Proxy
import java.util.Locale
import java.util.concurrent.TimeUnit

object ServerV2API {


    /**
     * Shared by every client createRetrofit builds, because each ServerV2ApiCookieJar writes to
     * this one map; keyed by host and synchronized on the map.
     */
    val cookieStore: HashMap<String, List<Cookie>> = HashMap()
    /**
     * Lenient Gson with StringDataType registered; each converter made in createRetrofit uses this
     * same instance.
     */
    val gson: Gson = GsonBuilder()
        .setLenient()
        .registerTypeAdapter(
            StringDataModel::class.java,
            StringDataType()
        )
        .create()
    /**
     * Cached interfaces, each read and written only inside its own getter's synchronized block.
     */
    private var userApiInstance: UserApi? = null
    private var authApiInstance: AuthApi? = null
    private var tokenApiInstance: TokenApi? = null
    private var appApiInstance: AppApi? = null
    private var deviceApiInstance: DeviceApi? = null
    var debugInterceptor: Interceptor? = null
    /**
     * For POST forms it receives "\n" and then the plain JSON; for query parameters it receives
     * only the JSON. Neither call happens if EncryptUtil throws.
     */
    var requestCallback: ((Any) -> Unit)? = null
    private val buriedPointLazy = lazy { createBuriedPoint() }

    private fun encryptRequest(chain: Interceptor.Chain): Response {
        var request = chain.request()
        if (request.method == "POST") {
            if (request.body is FormBody && (request.body as FormBody).size > 0) {
                val builder = FormBody.Builder()
                // Starts as an empty body with no media type and stays that way if encryption
                // returns null or throws, so the original fields are not sent.
                var formBody: RequestBody = "".toRequestBody()

                val jsonObject = JsonObject()
                val oldBody: FormBody = request.body as FormBody
                // 将FormBody的内容添加到JsonObject中
                for (i in 0 until oldBody.size) {
                    val key = oldBody.name(i)
                    val value = oldBody.value(i)
                    jsonObject.addProperty(key, value)
                }
                // 添加当前时间戳
                jsonObject.addProperty("timestamp", System.currentTimeMillis())
                try {
                    val encData = EncryptUtil.encrypt(jsonObject.toString())
                    if (encData != null) {
                        // The body is JSON text such as {"enData":"<cipher>"} and carries no media
                        // type of its own; the Content-Type header added in addCommonHeaders
                        // declares it as JSON.
                        formBody = """{"enData":"$encData"}""".toRequestBody()
                    }

                    requestCallback?.invoke("\n")
                    requestCallback?.invoke(jsonObject)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                val newBuilder = request.newBuilder().post(formBody)
                addCommonHeaders(newBuilder)
                request = newBuilder.build()
            } else { // 接口不需要加密
                val newBuilder = request.newBuilder()
                addCommonHeaders(newBuilder)
                // Non-form or empty POST bodies are forwarded unchanged; only headers are added.
                request = newBuilder.method("POST", request.body).build()
            }
        } else {
            var url = request.url.toString()
            // 提取所有参数
            val parameters = QueryParserV2.parse(url)
            if (parameters.isNotEmpty()) {
                val json = JsonObject()
                for ((key, value) in parameters) {
                    // Strings and arrays keep their JSON types; any other value is stored as its
                    // toString() text, so a number 5 becomes "5".
                    if (value is String) {
                        json.addProperty(key, value)
                    } else if (value is JsonArray) {
                        json.add(key, value)
                    } else {
                        json.addProperty(key, value.toString())
                    }
                }
                json.addProperty("timestamp", System.currentTimeMillis())
                // 将所有参数加密
                try {
                    val enData = EncryptUtil.encrypt(json.toString())
                    //  urlEncode

                    val split = url.split("\\?".toRegex())
                        .toTypedArray()
                    url = String.format("%s?enData=%s", split[0], Uri.encode(enData))

                    requestCallback?.invoke(json)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
            // get() rebuilds every non-POST request as a GET; the URL is unchanged when there are
            // no parameters or encryption threw.
            val newBuilder = request.newBuilder().url(url).get()
            addCommonHeaders(newBuilder)
            request = newBuilder.build()
        }
        return chain.proceed(request)
    }

    /*
     * 统一设置请求头
     * */
    fun addCommonHeaders(builder: Request.Builder) {

        // A failure in this first stage returns before clientModel, aaid or channel are added.
        // language comes from the default locale (for example "en" or "zh"), and Content-Type is
        // set on GET requests too.
        try {
            val langType = Locale.getDefault().language
            builder.addHeader("language", langType)
                .addHeader("Content-Type", "application/json")

            val accountSdk = (AccountSdk.instance)
            builder.addHeader("appId", accountSdk.appId)
                .addHeader("clientId", accountSdk.sessionId)
                .addHeader("osVersion", Build.VERSION.SDK_INT.toString() + "")
                .addHeader("system", "android")

            // The token header is added only when DeviceInfo holds a token, which
            // TokenRefreshInterceptor stores from earlier responses.
            DeviceInfo.getToken()?.let {
                builder.addHeader("token", it)
            }


        } catch (e: Exception) {
            e.printStackTrace()
            buriedPoint.putParam("addHeader-err", "err:${e.message}").submit()
            return
        }

        try { // 获取设备型号
            val deviceModel = DeviceInfo.clientModel
            if (deviceModel != null) {
                try {
                    builder.addHeader("clientModel", deviceModel)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    buriedPoint.putParam("addHeader-err", "dm:$deviceModel  err:${e.message}")
                        .submit()
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            buriedPoint.putParam("addHeader-err", "err:${e.message}").submit()
            return
        }


        try {

            //添加aaid
            val aaid = DeviceInfo.getAAID()
            // aaid is added whenever DeviceInfo returns one; no agreement flag is checked here.
            if (aaid != null) {
                try {
                    builder.addHeader("aaid", aaid)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    buriedPoint.putParam("addHeader-err", "aaid:$aaid  err:${e.message}")
                        .submit()
                }
            }

            //添加渠道

            try {
                // Channel resolves to "qq" when isQq is set, otherwise to channel(), and to
                // "unknown" if that is null.
                val channel = if ((AccountSdk.instance).agreementConfig.isQq) {
                    "qq"
                } else {
                    (AccountSdk.instance).agreementConfig.channel()
                        ?: "unknown"
                }
                builder.addHeader("channel", channel)

            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                buriedPoint.putParam("addHeader-err", "channel err:${e.message}").submit()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            buriedPoint.putParam("addHeader-err", "err:${e.message}").submit()
            return
        }
    }

    val buriedPoint: BuriedPoint
        get() = buriedPointLazy.value

    private fun createBuriedPoint(): BuriedPoint {
        return BuriedPointFactory.create("account_services", null)
    }

    /**
     * Each read returns a new Interceptor that delegates to encryptRequest.
     */
    val interceptor: Interceptor
        get() = Interceptor { chain: Interceptor.Chain ->
            encryptRequest(
                chain
            )
        }

    /**
     * Built on first read under the lock on ServerV2API; the early return exits the getter with
     * the cached instance. Each of the five getters calls createRetrofit, so every interface gets
     * its own OkHttpClient and shares only cookieStore and gson.
     */
    val userApi: UserApi
        get() = synchronized(this) {
            val inst = userApiInstance
            if (inst != null) {
                return inst
            }

            val retrofit = createRetrofit()
            var instance = retrofit.create(UserApi::class.java)

            userApiInstance = instance
            instance

        }

    /**
     * Same lazy pattern as userApi, backed by a separate client.
     */
    val authApi: AuthApi
        get() = synchronized(this) {
            val inst = authApiInstance
            if (inst != null) {
                return inst
            }

            val retrofit = createRetrofit()
            var instance = retrofit.create(AuthApi::class.java)

            authApiInstance = instance
            instance

        }

    /**
     * Same lazy pattern as userApi, backed by a separate client.
     */
    val tokenApi: TokenApi
        get() = synchronized(this) {
            val inst = tokenApiInstance
            if (inst != null) {
                return inst
            }

            val retrofit = createRetrofit()
            var instance = retrofit.create(TokenApi::class.java)

            tokenApiInstance = instance
            instance

        }

    /**
     * Same lazy pattern as userApi, backed by a separate client.
     */
    val appApi: AppApi
        get() = synchronized(this) {
            val inst = appApiInstance
            if (inst != null) {
                return inst
            }

            val retrofit = createRetrofit()
            var instance = retrofit.create(AppApi::class.java)

            appApiInstance = instance
            instance

        }

    /**
     * Same lazy pattern as userApi, backed by a separate client.
     */
    val deviceApi: DeviceApi
        get() = synchronized(this) {
            val inst = deviceApiInstance
            if (inst != null) {
                return inst
            }

            val retrofit = createRetrofit()
            var instance = retrofit.create(DeviceApi::class.java)

            deviceApiInstance = instance
            instance

        }

    /**
     * Each call builds a new client and Retrofit. ApiBaseUrl.url() and debugInterceptor are read
     * at that moment, so later changes affect only interfaces created afterwards.
     */
    fun createRetrofit(): Retrofit {
        val httpBuilder = OkHttpClient().newBuilder()
        httpBuilder.connectTimeout(60, TimeUnit.SECONDS)
        httpBuilder.writeTimeout(60, TimeUnit.SECONDS)
        httpBuilder.readTimeout(60, TimeUnit.SECONDS)

        httpBuilder.cookieJar(ServerV2ApiCookieJar())
            .addInterceptor(interceptor)
            .proxy(Proxy.NO_PROXY)

        // debugInterceptor is added only when isAdAllowed is true and it was already set; it sits
        // after the encrypting interceptor and sees the rewritten request.
        if ((AccountSdk.instance).isAdAllowed) {
            if (debugInterceptor != null) {
                httpBuilder.addInterceptor(debugInterceptor!!)
            }
        }

        // Added last, so it runs innermost among the application interceptors and reads the
        // network response before the others do.
        httpBuilder.addInterceptor(TokenRefreshInterceptor())



        return Retrofit.Builder()
            .baseUrl(ApiBaseUrl.url())
            .client(httpBuilder.build())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .addCallAdapterFactory(CallAdapterProvider.create())
            .addConverterFactory(
                ConverterProvider.factory.create(gson)
            )
            .build()
    }

    class ServerV2ApiCookieJar : CookieJar {
        override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
            // Each save replaces the whole list for that host; there is no merging or expiry check
            // here.
            synchronized(cookieStore) { cookieStore[url.host] = cookies }
        }

        override fun loadForRequest(url: HttpUrl): List<Cookie> {
            val cookies = synchronized(cookieStore) { cookieStore[url.host] }
            return cookies ?: ArrayList()
        }
    }


    class StringDataType : JsonDeserializer<StringDataModel> {

        override fun deserialize(
            json: JsonElement, typeOfT: Type, context: JsonDeserializationContext
        ): StringDataModel {
            if (json.isJsonObject) {
                val jsonObject = json.asJsonObject
                // jsonObject[...] returns null for an absent key, so a missing code or msg throws
                // here.
                val code = jsonObject["code"].asInt
                val msg = jsonObject["msg"].asString


                // dataStr stays null when data is absent; otherwise it holds raw JSON text, so
                // {"data":[1,2]} gives "[1,2]" and a JSON null gives "null".
                var dataStr: String? = null
                try {
                    if (jsonObject.has("data")) {
                        dataStr = jsonObject["data"].toString()
                    }
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }

                val resultModel = StringDataModel(0)
                resultModel.setCode(code)
                resultModel.setMsg(msg)
                resultModel.setDataStr(dataStr)
                return resultModel
            }

            // Arrays, primitives and JSON null yield StringDataModel(0) with no code or msg set.
            return StringDataModel(0)
        }
    }

    class TokenRefreshInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request: Request = chain.request()

            val response = chain.proceed(request)
            // OkHttp header lookup ignores case. The saved token is sent in the token header of
            // later requests, not the one already made.
            val token = response.headers["refreshtoken"]
            if (token != null) {
                DeviceInfo.saveToken(token)
            }
            return response
        }

    }
}
