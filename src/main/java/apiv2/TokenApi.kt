package apiv2

import com.ralbenex.accountservices.moudle.BaseModel
import com.ralbenex.accountservices.moudle.v2.UserData
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** Sign-in with a token, and the session's token renewal (the new token comes in the refreshtoken header). */
interface TokenApi {
    @FormUrlEncoded
    @POST("v2/login/token")
    suspend fun loginByToken(@Field("token") token: String): BaseModel<UserData>

    @POST("v2/token/refresh")
    suspend fun refreshSession(): BaseModel<Any>
}
