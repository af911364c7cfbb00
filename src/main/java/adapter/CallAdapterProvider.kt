package adapter

import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * The V2 API's own call adapters: its functions are suspend functions answering the body itself,
 * which Retrofit serves without one, so this factory adapts nothing.
 */
object CallAdapterProvider : CallAdapter.Factory() {
    fun create(): CallAdapter.Factory = this

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? = null
}
