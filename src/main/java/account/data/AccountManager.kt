/*
 * A process-wide account facade that turns account actions from the UI into calls on
 * AccountRepository or ApiService and turns their nullable answers into a ResultModel, mostly
 * fail() or empty() when nothing comes back. The single instance is created lazily, and creating
 * it registers an AccountService found through ServiceLoader. fetchProfile works only after
 * attachActivity has stored an activity, which is held weakly. The binding queries check UserInfo
 * for a token first and return null without sending a request when there is none.
 */
package account.data

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import log.Logger
import app.login.AccountSdk
import app.net.ApiService
import app.spi.ServiceRegistry
import app.user.UserInfo
import com.ralbenex.accountservices.moudle.BaseModel
import com.ralbenex.accountservices.moudle.ResultModel
import com.ralbenex.accountservices.moudle.v2.BindModel
import device.DeviceInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import com.ralbenex.accountservices.logic.Login
import java.lang.ref.WeakReference
import kotlin.coroutines.resume
import kotlinx.coroutines.withContext
import java.util.ServiceLoader

class AccountManager private constructor() {

    init {
        // Hands the first AccountService implementation found by ServiceLoader to the registry.
        val loader = ServiceLoader.load(AccountService::class.java, AccountManager::class.java.classLoader)
        // When no provider is found, firstOrNull gives null and that null is what gets registered.
        ServiceRegistry.register(loader.toList().firstOrNull())
    }

    private val repository = AccountRepository()

    companion object {
        // Volatile lets the unlocked null check in getInstance see an instance that another thread
        // finished publishing.
        @Volatile
        private var instance: AccountManager? = null

        fun getInstance(): AccountManager {
            if (instance == null) {
                synchronized(AccountManager::class.java) {
                    // This second check inside the lock stops two threads that both passed the
                    // first check from each building an instance.
                    if (instance == null) {
                        instance = AccountManager()
                    }
                }
            }
            return instance!!
        }
    }

    /**
     * This must be called before fetchProfile; the weak reference lets the activity be collected,
     * after which fetchProfile returns null.
     */
    fun attachActivity(activity: ComponentActivity) {
        this.activity = WeakReference(activity)
        repository.bindActivity(activity)
    }

    /** The activity that signs in (QuickLoginAct). */
    private var activity: WeakReference<ComponentActivity>? = null

    /**
     * One-key login on the attached activity: the carrier's token for this phone signs in. Without
     * a token, or when the one-key page cannot start, the SMS login screen opens instead.
     */
    suspend fun fetchProfile(): ResultModel? {
        // This is null rather than fail(), so callers can tell there was no activity apart from a
        // failed login.
        val activity = activity?.get() ?: return null
        // The token page is shown on the main thread because it drives UI on the activity.
        val token = withContext(Dispatchers.Main) { oneKeyToken(activity) }
        if (token != null) return withContext(Dispatchers.IO) { loginByToken(token) }
        // The fallback only opens the SMS screen and reports fail() at once; it does not wait for
        // that screen's outcome.
        withContext(Dispatchers.Main) { activity.startActivity(Login.getInstance().createLoginIntent(activity)) }
        return ResultModel.fail()
    }

    private suspend fun oneKeyToken(activity: Activity): String? = suspendCancellableCoroutine { cont ->
        val done = { code: Int, data: TokenRetData? -> if (cont.isActive) cont.resume(data?.token.takeIf { code == 1000 }) }
        runCatching {
            // first() throws when no LoginPage provider exists; runCatching then reports code
            // 2003, which yields null and so leads to the SMS fallback.
            val page = ServiceLoader.load(LoginPage::class.java, AccountManager::class.java.classLoader).first()
            page.requestTokenSuccess(done)
            page.requestTokenFailure(done)
            page.preparePage(activity)
            page.showLoginLoading()
        }.onFailure { done(2003, null) }
    }

    suspend fun register(account: String?, password: String?, code: String?): ResultModel {
        return repository.registerAccount(account.orEmpty(), password, code.orEmpty(), "86") ?: ResultModel.fail()
    }

    /**
     * A code takes priority over a password: login("a", "p", "1234") uses code login and ignores
     * "p". Without a code, both account and password are needed.
     */
    suspend fun login(account: String? = null, password: String? = null, code: String? = null): ResultModel {
        if (code != null) {
            return repository.loginWithCode(account.orEmpty(), null, code) ?: ResultModel.fail()
        }
        if (account == null) {
            return ResultModel.empty()
        }
        if (password == null) {
            return ResultModel.empty()
        }
        // A null answer here gives empty(), while the code path above gives fail().
        return repository.loginWithCredentials(account, password, "") ?: ResultModel.empty()
    }

    suspend fun loginByToken(token: String): ResultModel = repository.loginByToken(token) ?: ResultModel.fail()

    suspend fun loginWithPhone(
        phone: String?,
        phoneCode: String?,
        inviteCode: String?
    ): ResultModel {
        return repository.loginWithCode(phone.orEmpty(), inviteCode, phoneCode.orEmpty()) ?: ResultModel.fail()
    }

    suspend fun sendCode(type: Int, phone: String?, mobileCode: String?): ResultModel {
        // A null mobileCode falls back to "86", the same value register always sends.
        return repository.verifyPhone(phone.orEmpty(), type, mobileCode ?: "86") ?: ResultModel.fail()
    }

    suspend fun syncAccount(): ResultModel {
        // When the SDK is disabled, nothing is requested and empty() comes back.
        if (AccountSdk.instance.isEnabled) {
            return repository.fetchAccountInfo() ?: ResultModel.fail()
        }
        return ResultModel.empty()
    }

    suspend fun logout(): ResultModel {
        repository.signOut()
        // Success needs both a non-null reply and ifSuccess; a null reply counts as failure. The
        // code "1" is sent either way and only the message and flag change.
        val success = repository.logout()?.ifSuccess == true
        return ResultModel(
            "1",
            if (success) "\u9000\u51fa\u767b\u5f55\u6210\u529f" else "\u9000\u51fa\u767b\u5f55\u5931\u8d25",
            success
        )
    }

    suspend fun loadBindings() = queryPhoneBindAccount()

    fun onActivityResult(type: Int, requestCode: Int, resultCode: Int, data: Intent?) {
        handle(type)
    }
    suspend fun listBindings() = queryPhoneBindAccount()

    suspend fun bindAccount(account: String?, password: String?, code: String?, token: String?) = ResultModel.from(bindAccountWithCode(account, password, code))

    suspend fun bindAccountWithCode(account: String?, password: String?, code: String?): BaseModel<*>? {
        // Without a stored token this returns null without calling the server, and bindAccount
        // then wraps that null through ResultModel.from.
        if (UserInfo.getToken() == null) {
            return null
        }
        return ApiService.bindAccount(account, password, code).getOrNull()
    }

    suspend fun bindThirdPart(tag: Int): ResultModel {
        Logger.d("bindThirdPart!!! tag:" + tag)
        return ResultModel.from(ApiService.bindThirdParty(tag).getOrNull())
    }

    suspend fun queryPhoneBindAccount(): BindModel? {
        if (UserInfo.getToken() == null) {
            return null
        }
        return ApiService.queryBindAccount().getOrNull()
    }
    /**
     * Type 2 is sent, and the null mobileCode turns into the default "86".
     */
    suspend fun sendPhoneCode(phone: String?,) = sendCode(2, phone, null)
    /**
     * Null account, password or code are sent as empty strings, and the mobile code defaults to
     * "86".
     */
    suspend fun setPassword(mobileCode: String?, account: String?, password: String?, code: String?) = repository.resetPassword(account.orEmpty(), password.orEmpty(), code.orEmpty(), mobileCode ?: "86") ?: ResultModel.fail()

    suspend fun loginWithType(type: Int): ResultModel {
        Logger.d("login: " + type)
        return bindThirdPart(type)
    }

    suspend fun cancelAccount(): ResultModel {
        // The local user is forgotten only once the server has removed the account.
        val result = ResultModel.from(ApiService.unregister().getOrNull())
        if (result.ifSuccess) repository.logout()
        return result
    }

    suspend fun authorize(
        type: Int,
        account: String? = null,
        password: String? = null,
        code: String? = null
    ): ResultModel {
        handle(type)
        return ResultModel.empty()
    }

    fun handle(type: Int): AuthHandler? {
        return null
    }

    fun initialize() {}

    suspend fun queryAccountInfo(): Any? = null

    suspend fun queryOrderInfo(): Any? = null

    suspend fun refreshUserInfo() {
        AccountSdk.instance.isEnabled
        val token = UserInfo.getToken()
        // A null or blank token skips the fetch entirely.
        if (!token.isNullOrBlank()) {
            repository.fetchAccountInfo()
        }
    }

    /** Asks the server for the signed-in user in the background, then calls onDone on the main thread. */
    fun refreshUser(context: Context, force: Boolean, onDone: () -> Unit) {
        // Each call launches on a new IO scope that is not tied to the caller's lifecycle.
        CoroutineScope(Dispatchers.IO).launch {
            // Without force, the server is asked only when DeviceInfo holds no login data.
            if (force || DeviceInfo.getLoginData() == null) refreshUserInfo()
            withContext(Dispatchers.Main) { onDone() }
        }
    }

    /** Restores a purchase made under this account: the server's answer on membership, asked again. */
    suspend fun restoreVip(): ResultModel {
        refreshUserInfo()
        // The result depends only on DeviceInfo.isMember() read after the refresh, not on whether
        // the refresh itself worked.
        return if (DeviceInfo.isMember()) ResultModel.success() else ResultModel.fail()
    }

    suspend fun refreshData() {
        AccountSdk.instance.isEnabled
        repository.refreshSession()
    }

}
