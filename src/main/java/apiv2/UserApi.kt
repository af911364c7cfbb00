/*
 * Retrofit interface for calls about the signed-in user; most of them answer BaseModel. POSTs
 * without @FormUrlEncoded send no fields.
 */
package apiv2

import com.ralbenex.accountservices.moudle.BaseModel
import com.ralbenex.accountservices.moudle.v2.BindModel
import com.ralbenex.accountservices.moudle.v2.RecordData
import com.ralbenex.accountservices.moudle.v2.UserData
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The signed-in user (by the token header): info with membership, bindings, logout, unregister, records. */
interface UserApi {
    @GET("v2/user/info")
    suspend fun userInfo(): BaseModel<UserData>

    /**
     * Sets the user's password; a null password is left out of the form.
     */
    @FormUrlEncoded
    @POST("v2/user/password")
    suspend fun submitCredentials(@Field("mobileCode") mobileCode: String, @Field("mobile") mobile: String, @Field("password") password: String?): BaseModel<Any>

    @POST("v2/user/logout")
    suspend fun logout(): BaseModel<Any>

    @POST("v2/user/unregister")
    suspend fun unregister(): BaseModel<Any>

    /**
     * Any of the three null fields is left out of the form.
     */
    @FormUrlEncoded
    @POST("v2/user/bind/phone")
    suspend fun bindPhone(@Field("mobile") mobile: String?, @Field("password") password: String?, @Field("code") code: String?): BaseModel<Any>

    /**
     * Answers BindModel itself rather than a BaseModel wrapper.
     */
    @GET("v2/user/bind/info")
    suspend fun bindInfo(): BindModel

    /** type: 0 guest, 1 phone, 2 WeChat, 3 Alipay. */
    @FormUrlEncoded
    @POST("v2/user/bind/third")
    suspend fun bindThirdParty(@Field("type") type: Int): BaseModel<Any>

    /**
     * The flag goes in the query as true or false.
     */
    @GET("v2/user/records")
    suspend fun records(@Query("isSub") isSub: Boolean): BaseModel<List<RecordData>>
}
