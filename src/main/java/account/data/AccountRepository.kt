/*
 * Wraps the account API objects into ResultModel values and keeps the local session in DeviceInfo.
 * Its three login methods share one path: call the API, turn a failed Result into null with
 * getOrNull, save any returned login data, report the uid to the tracker, then convert the
 * response. Sign-out, session refresh, account info and records first check
 * DeviceInfo.getLoginData, so they do nothing or return an empty or failed result until a login
 * has saved data. Listeners are found once, at construction, through ServiceLoader.
 */
package account.data

import android.util.SparseArray
import androidx.activity.ComponentActivity
import com.ralbenex.accountservices.moudle.ResultModel
import com.ralbenex.accountservices.moudle.v2.RecordData
import device.DeviceInfo
import tracking.BuriedPointFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import api.AccountApi
import api.LoginApi
import api.PasswordLoginApi
import api.RecordApi
import api.RegisterApi
import api.VerifyApi
import java.util.ServiceLoader

internal class AccountRepository {
    private val listeners = SparseArray<AccountListener>()


    /**
     * 底层提供的回调
     */
    init {
        val serviceLoader = ServiceLoader.load(AccountListener::class.java)
        serviceLoader.forEach {
            // Entries are keyed by hashCode, so two providers with equal hash codes keep only the
            // later one.
            listeners.put(it.hashCode(), it)
        }
    }

    fun bindActivity(activity: ComponentActivity) {
        // SparseArray orders entries by key, so only the listener with the smallest hash code gets
        // the activity.
        if (listeners.size() > 0) {
            listeners.valueAt(0).bindActivity(activity)
        }
    }

    suspend fun removeListener(hashCode: Int): ResultModel? {
        ListenerStore.remove(listeners, hashCode)
        return ResultModel.fail()
    }

    fun getListener(hashCode: Int): AccountListener? {
        return listeners.get(hashCode)
    }


    suspend fun checkCode(verifyCode: String): ResultModel? {
        val resultModel = AccountApi.checkCode(verifyCode).getOrNull()
        // A code of 0 becomes a bare success, which drops any payload the response carried.
        if (resultModel?.code == 0) return ResultModel.success()
        // A failed call reaches here as null and is passed to ResultModel.from unchanged.
        return ResultModel.from(resultModel)
    }

    suspend fun registerAccount(username: String, password: String? , code: String, mobileCode: String): ResultModel? {

        val resultModel = RegisterApi.register(
            mobileCode,
            username,
            code,
            password
        ).getOrNull()
        return ResultModel.from(resultModel)
    }


    suspend fun resetPassword(username: String, password: String, code: String, mobileCode: String): ResultModel? {
        val resultModel = AccountApi.resetPassword(
            mobileCode,
            username,
            code,
            password
        ).getOrNull()
        return ResultModel.from(resultModel)
    }

    suspend fun loginWithCredentials(username: String, password: String?, encryptKey: String): ResultModel? {
        val resultModel =
            PasswordLoginApi.login(encryptKey, username, password).getOrNull()
        // A null here means the request itself failed, so the method returns a plain fail.
        if (resultModel != null) {
            val data = resultModel.data
            // A response without data is still converted, but nothing is saved or tracked.
            data?.let {
                DeviceInfo.saveLoginData(it)
                // A missing uid is reported as an empty string.
                BuriedPointFactory.tracker().login(it.uid.orEmpty())
            }
            return ResultModel.from(resultModel)

        }
        return ResultModel.fail()
    }


    suspend fun signOut() {
        // Without saved login data, no sign-out request is sent.
        if (DeviceInfo.getLoginData() != null) {
            AccountApi.signOut()
        }
    }

    suspend fun logout(): ResultModel? {
        // Only local state is cleared here. The server-side call is in signOut.
        DeviceInfo.clear()
        return ResultModel.success()
    }

    suspend fun loginByToken(token: String): ResultModel? {
        val resultModel = LoginApi.loginByToken(token).getOrNull()
        // Same flow as loginWithCredentials: a null response returns fail, and non-null data is
        // saved before conversion.
        resultModel?.let {
            it.data?.let { loginData ->
                DeviceInfo.saveLoginData(loginData)
                BuriedPointFactory.tracker().login(loginData.uid.orEmpty())
            }
            return ResultModel.from(resultModel)
        }
        return ResultModel.fail()
    }

    suspend fun loginWithCode(username: String, phone: String?, verifyCode: String): ResultModel? {
        val resultModel = LoginApi.loginWithCode(
            verifyCode,
            username,
            phone
        ).getOrNull()
        if (resultModel != null) {
            val data = resultModel.data
            data?.let {
                DeviceInfo.saveLoginData(it)
                BuriedPointFactory.tracker().login(it.uid.orEmpty())
            }
            return ResultModel.from(resultModel)

        }
        return ResultModel.fail()
    }

    suspend fun doNothing(){

    }

    suspend fun submitCredentials(username: String, password: String?): ResultModel? {
        // the first parameter of submitCredentials keeps its default value
        val resultModel = AccountApi.submitCredentials(
            username = username,
            password = password
        ).getOrNull()
        // A code of 0 returns a bare success, as in checkCode.
        if (resultModel?.code == 0) return ResultModel.success()
        return ResultModel.from(resultModel)

    }

    suspend fun verifyPhone(username: String, type: Int, mobileCode: String): ResultModel? {
        val resultModel = VerifyApi.verify(
            mobileCode,
            username,
            type
        ).getOrNull()
        return ResultModel.from(resultModel)
    }

    suspend fun refreshSession() {
        if (DeviceInfo.getLoginData() != null) {
            AccountApi.refreshSession()
        }

    }

    suspend fun removeListenerAsync(hashCode: Int): ResultModel? {
        ListenerStore.remove(listeners, hashCode)
        return ResultModel.fail()
    }

    suspend fun fetchAccountInfo(): ResultModel? {
        // Without saved login data, the method fails before any network call.
        if (DeviceInfo.getLoginData() == null) {
            return ResultModel.fail()
        }
        return ResultModel.from(AccountApi.fetchAccountInfo().getOrNull())
    }

    suspend fun fetchRecords(): List<RecordData?> {
        if (DeviceInfo.getLoginData() != null) {
            return withContext(Dispatchers.IO) {
                // The request runs on the IO dispatcher. A failed call or a response with null
                // data both give an empty list.
                RecordApi.fetchRecords(false).getOrNull()?.data ?: emptyList()
            }
        } else return emptyList()


    }
}
