package adapter

import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Lets an API's suspend function return Result<T>: a failed call or an HTTP error status becomes a
 * failure instead of an exception.
 */
object CallAdapterProvider : CallAdapter.Factory() {
    fun create(): CallAdapter.Factory = this

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Call::class.java) return null
        val resultType = getParameterUpperBound(0, returnType as ParameterizedType)
        if (getRawType(resultType) != Result::class.java) return null
        val bodyType = getParameterUpperBound(0, resultType as ParameterizedType)
        return object : CallAdapter<Any, Call<Result<Any>>> {
            override fun responseType() = bodyType
            override fun adapt(call: Call<Any>): Call<Result<Any>> = ResultCall(call)
        }
    }

    private class ResultCall(private val call: Call<Any>) : Call<Result<Any>> {
        override fun enqueue(callback: Callback<Result<Any>>) = call.enqueue(object : Callback<Any> {
            override fun onResponse(c: Call<Any>, response: Response<Any>) {
                val body = response.body()
                val result = if (response.isSuccessful && body != null) Result.success(body)
                else Result.failure(IllegalStateException("HTTP ${response.code()}"))
                callback.onResponse(this@ResultCall, Response.success(result))
            }

            override fun onFailure(c: Call<Any>, t: Throwable) {
                callback.onResponse(this@ResultCall, Response.success(Result.failure(t)))
            }
        })

        override fun execute(): Response<Result<Any>> = throw UnsupportedOperationException("suspend calls only")
        override fun clone(): Call<Result<Any>> = ResultCall(call.clone())
        override fun isExecuted() = call.isExecuted
        override fun cancel() = call.cancel()
        override fun isCanceled() = call.isCanceled
        override fun request(): Request = call.request()
        override fun timeout(): Timeout = call.timeout()
    }
}
