package apiv2

import com.ralbenex.accountservices.moudle.BaseModel
import com.ralbenex.accountservices.moudle.v2.OrderData
import com.ralbenex.accountservices.moudle.v2.ProductModel
import com.ralbenex.accountservices.netV2.ServerV2API
import order.OrderStatus
import order.PayStatus
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** Products (ids as a JSON list, else a product type) and the signed-in user's orders. */
interface PayApi {
    @GET("v2/product/list")
    suspend fun products(@Query("ids") ids: String?, @Query("type") type: Int?, @Query("usage") usage: Int): ProductModel

    @FormUrlEncoded
    @POST("v2/order/create")
    suspend fun createOrder(@Field("productId") productId: String?, @Field("payType") payType: Int?): BaseModel<OrderData>

    @GET("v2/order/status")
    suspend fun orderStatus(@Query("orderNo") orderNo: String): BaseModel<OrderStatus>

    /** The user's subscription to that product, as its last order left it. */
    @GET("v2/order/payStatus")
    suspend fun payStatus(@Query("productId") productId: String?): BaseModel<PayStatus>

    companion object {
        val api: PayApi by lazy { ServerV2API.createRetrofit().create(PayApi::class.java) }
    }
}
