/*
 * Retrofit interface whose suspend functions return the decoded body directly. Each call posts
 * form-encoded fields, and the login and register calls answer the user's data.
 */
package apiv2

import com.ralbenex.accountservices.moudle.BaseModel
import com.ralbenex.accountservices.moudle.v2.UserData
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** Sign-in without a token: SMS codes, password and code login, registration, password reset. */
interface AuthApi {
    /** type: 2 bind, 3 reset, 4 update phone, 5 register, 6 bind and login. */
    @FormUrlEncoded
    @POST("v2/sms/send")
    suspend fun sendCode(@Field("mobileCode") mobileCode: String, @Field("mobile") mobile: String, @Field("type") type: Int): BaseModel<Any>

    /**
     * The server has to tie the code to a number sent earlier, because only the code is sent here.
     */
    @FormUrlEncoded
    @POST("v2/sms/check")
    suspend fun checkCode(@Field("code") code: String): BaseModel<Any>

    @FormUrlEncoded
    @POST("v2/login/password")
    suspend fun login(@Field("encryptKey") encryptKey: String, @Field("mobile") mobile: String, @Field("password") password: String?): BaseModel<UserData>

    @FormUrlEncoded
    @POST("v2/login/code")
    suspend fun loginWithCode(@Field("code") code: String, @Field("mobile") mobile: String, @Field("mobileCode") mobileCode: String?): BaseModel<UserData>

    /**
     * A null password leaves the field out of the form.
     */
    @FormUrlEncoded
    @POST("v2/register")
    suspend fun register(@Field("mobileCode") mobileCode: String, @Field("mobile") mobile: String, @Field("code") code: String, @Field("password") password: String?): BaseModel<UserData>

    /**
     * Unlike register, the new password here cannot be null.
     */
    @FormUrlEncoded
    @POST("v2/password/reset")
    suspend fun resetPassword(@Field("mobileCode") mobileCode: String, @Field("mobile") mobile: String, @Field("code") code: String, @Field("password") password: String): BaseModel<Any>
}
