/*
 * Builds one lazily created Retrofit client for the account service and rewrites each request sent
 * through it in an OkHttp interceptor. encryptRequest puts a non-empty POST form, or the URL query
 * parameters, into a JSON object with a timestamp, encrypts it with EncryptUtil and sends it as a
 * single encData field. addCommonHeaders then attaches app, session and device headers. Cookies
 * are kept per host in the shared cookieStore, and StringDataType turns code/msg/data envelopes
 * into StringDataModel. debugInterceptor must be set before retrofit or api is first read, because
 * the client is built only once.
 */
package com.ralbenex.accountservices.net

import android.os.Build
import baseurlv2.ApiBaseUrl
import codec.EncryptUtil
import codec.QueryParser
import com.ralbenex.accountservices.moudle.StringDataModel
import com.ralbenex.analytics.buriedpoint.BuriedPoint
import com.google.gson.GsonBuilder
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
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import app.login.AccountSdk
import tracking.BuriedPointFactory
import versioncheck.VersionApi
import java.lang.reflect.Type
import java.net.Proxy
import java.util.concurrent.TimeUnit

object ServerAPI {


    /**
     * Shared by every ServerApiCookieJar instance and keyed by host; each entry holds the cookie
     * list last saved for that host, and all access is synchronized on the map itself.
     */
    val cookieStore: HashMap<String, List<Cookie>> = HashMap()
    /**
     * Cached VersionApi, read and written only inside the synchronized api getter.
     */
    private var versionApiInstance: VersionApi? = null
    var debugInterceptor: Interceptor? = null
    /**
     * Receives the unencrypted JSON object (parameters plus timestamp) once EncryptUtil returns;
     * it is not called when encryption throws.
     */
    var requestCallback: ((Any) -> Unit)? = null
    /**
     * The client is built on the first read of retrofit, so later changes to debugInterceptor or
     * ApiBaseUrl do not reach it.
     */
    private val retrofitLazy = lazy { createRetrofit() }
    private val buriedPointLazy = lazy { createBuriedPoint() }

    private fun encryptRequest(chain: Interceptor.Chain): Response {
        var request = chain.request()
        if (request.method == "POST") {
            // Only a FormBody with at least one field is encrypted; JSON, multipart or empty
            // bodies take the else branch and keep their body unchanged.
            if (request.body is FormBody && (request.body as FormBody).size > 0) {
                val builder = FormBody.Builder()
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
                        // If EncryptUtil returns null or throws, builder stays empty and the
                        // request is posted with an empty form, so none of the original fields are
                        // sent.
                        builder.add("encData", encData)
                    }
                    requestCallback?.invoke(jsonObject)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                // post() swaps in the new body while keeping the URL and existing headers; the
                // common headers are added on top.
                val newBuilder = request.newBuilder().post(builder.build())
                addCommonHeaders(newBuilder)
                request = newBuilder.build()
            } else { // 接口不需要加密
                val newBuilder = request.newBuilder()
                addCommonHeaders(newBuilder)
                // The body is passed through as is; only the headers change.
                request = newBuilder.method("POST", request.body).build()
            }
        } else {
            var url = request.url.toString()
            // 提取所有参数
            val parameters = QueryParser.parse(url)
            if (parameters.isNotEmpty()) {
                val json = JsonObject()
                for ((key, value) in parameters) {
                    json.addProperty(key, value)
                }
                json.addProperty("timestamp", System.currentTimeMillis())
                // 将所有参数加密
                try {
                    val enData = EncryptUtil.encrypt(json.toString())
                    val split = url.split("\\?".toRegex())
                        .toTypedArray()
                    url = String.format("%s?encData=%s", split[0], enData)

                    requestCallback?.invoke(json)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
            // get() rebuilds every non-POST request as a GET; when there are no parameters or
            // encryption threw, the URL is unchanged.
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

        // Headers are added in three guarded stages. A failure in this first stage (language "cn"
        // or "en", appId, clientId, osVersion) returns before any device headers are added.
        // OkHttp's addHeader throws on characters it rejects, so each device value gets its own
        // try and reports failures through buriedPoint.
        try {
            val accountSdk = (AccountSdk.instance)
            builder.addHeader("language", if (accountSdk.isChinese) "cn" else "en")
                .addHeader("appId", accountSdk.appId)
                .addHeader("clientId", accountSdk.sessionId)

                .addHeader("osVersion", Build.VERSION.SDK_INT.toString() + "")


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
            // mac, androidID and aaid are sent only when agreementConfig.isAgreed is true; the
            // channel header below is added either way.
            if ((AccountSdk.instance).agreementConfig.isAgreed) {
                val mac = DeviceInfo.getMac()
                if (mac != null) {
                    try {
                        builder.addHeader("mac", mac)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        buriedPoint.putParam("addHeader-err", "m:$mac  err:${e.message}").submit()
                    }
                }
                //添加androidId
                val androidId = DeviceInfo.getAndroidID()
                if (androidId != null) {
                    try {
                        // A tracking event carrying the androidID value is submitted on every
                        // request, before the header is added.
                        buriedPoint.putParam("addHeader", "aid:$androidId").submit()
                        builder.addHeader("androidID", androidId)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        buriedPoint.putParam("addHeader-err", "aid:$androidId  err:${e.message}")
                            .submit()
                    }
                }
                //添加aaid
                val aaid = DeviceInfo.getAAID()
                if (aaid != null) {
                    try {
                        builder.addHeader("aaid", aaid)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        buriedPoint.putParam("addHeader-err", "aaid:$aaid  err:${e.message}")
                            .submit()
                    }
                }
            }

            //添加渠道

            try {
                val channel = (AccountSdk.instance).agreementConfig.channel()
                // A null channel is sent as "unknown".
                builder.addHeader("channel", channel ?: "unknown")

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

    /**
     * The lock on ServerAPI makes concurrent first reads create a single VersionApi from the
     * shared retrofit.
     */
    val api: VersionApi
        get() = synchronized(this) {
            var instance = versionApiInstance
            if (instance == null) {
                instance = retrofit.create(VersionApi::class.java)
                versionApiInstance = instance
            }
            instance!!
        }

    /**
     * Created on first use; addCommonHeaders uses it to report header failures.
     */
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
            encryptRequest(chain)
        }

    val retrofit: Retrofit
        get() = retrofitLazy.value

    private fun createRetrofit(): Retrofit {
        val httpBuilder = OkHttpClient().newBuilder()
        httpBuilder.connectTimeout(60, TimeUnit.SECONDS)
        httpBuilder.writeTimeout(60, TimeUnit.SECONDS)
        httpBuilder.readTimeout(60, TimeUnit.SECONDS)

        // NO_PROXY makes this client connect directly and ignore any system proxy settings.
        httpBuilder.cookieJar(ServerApiCookieJar())
            .addInterceptor(interceptor)
            .proxy(Proxy.NO_PROXY)

        // debugInterceptor is added only when isAdAllowed is true and it was already set. It comes
        // after the encrypting interceptor, so it sees the rewritten request.
        if ((AccountSdk.instance).isAdAllowed) {
            if (debugInterceptor != null) {
                httpBuilder.addInterceptor(debugInterceptor!!)
            }
        }
        // Lenient Gson with StringDataType registered, handed to ConverterProvider for response
        // conversion.
        val gson = GsonBuilder()
            .setLenient()
            .registerTypeAdapter(
                StringDataModel::class.java,
                StringDataType()
            )
            .create()
        return Retrofit.Builder()
            .baseUrl(ApiBaseUrl.url())
            .client(httpBuilder.build())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .addConverterFactory(
                ConverterProvider.factory.create(gson)
            )
            .build()
    }

    class ServerApiCookieJar : CookieJar {
        override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
            // Each save replaces the whole list for that host; cookies are not merged or checked
            // for expiry here.
            synchronized(cookieStore) { cookieStore[url.host] = cookies }
        }

        override fun loadForRequest(url: HttpUrl): List<Cookie> {
            val cookies = synchronized(cookieStore) { cookieStore[url.host] }
            // A host with nothing saved gets a new empty list.
            return cookies ?: ArrayList()
        }
    }


    class StringDataType : JsonDeserializer<StringDataModel> {

        override fun deserialize(
            json: JsonElement, typeOfT: Type, context: JsonDeserializationContext
        ): StringDataModel {
            if (json.isJsonObject) {
                val jsonObject = json.asJsonObject
                // jsonObject[...] returns null for an absent key, so a body without code or msg
                // throws here instead of defaulting.
                val code = jsonObject["code"].asInt
                val msg = jsonObject["msg"].asString
                val data = jsonObject["data"]
                val resultModel = StringDataModel(0)
                resultModel.setCode(code)
                resultModel.setMsg(msg)
                // data is kept as raw JSON text: {"data":{"id":1}} stores {"id":1}, and a string
                // "ok" stores "ok" including its quotes.
                resultModel.setDataStr(data.toString())
                return resultModel
            }

            // Arrays, primitives and JSON null yield StringDataModel(0) with no code or msg set.
            return StringDataModel(0)
        }
    }

}
