package device

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.provider.Settings
import app.login.AccountSdk
import com.google.gson.Gson
import com.ralbenex.accountservices.moudle.v2.UserData
import java.util.UUID

/**
 * The device's and the signed-in user's state, kept in shared preferences: the token, the user the
 * server last answered (login data: uid, nickname, membership), the launch count and device ids.
 */
object DeviceInfo {
    private const val TOKEN = "token"
    private const val LOGIN_DATA = "login_data"
    private const val LAUNCH_COUNT = "launch_count"
    private const val DEVICE_ID = "device_id"

    private val prefs: SharedPreferences
        get() = AccountSdk.instance.context!!.getSharedPreferences("device_info", Context.MODE_PRIVATE)

    val clientModel: String? get() = Build.MODEL

    /** An id made once per installation. */
    val deviceId: String?
        get() = prefs.getString(DEVICE_ID, null)
            ?: UUID.randomUUID().toString().also { prefs.edit().putString(DEVICE_ID, it).apply() }

    val nickname: String? get() = getLoginData()?.nickname
    val uid: String? get() = getLoginData()?.uid

    /** The user-centre header's membership texts: strings account_services_mine_<key>, else the default. */
    val titleKey: String get() = if (isMember()) "vip" else "normal"
    val subtitleKey: String get() = titleKey + "_desc"
    val footerKey: String get() = titleKey + "_open"
    val titleDefault: String? = null
    val subtitleDefault: String? = null
    val footerDefault: String? = null

    /** Not readable on current Android versions. */
    fun getMac(): String? = null

    @SuppressLint("HardwareIds")
    fun getAndroidID(): String? =
        Settings.Secure.getString(AccountSdk.instance.context!!.contentResolver, Settings.Secure.ANDROID_ID)

    /** No advertising-id service on this device. */
    fun getAAID(): String? = null

    fun getToken(): String? = prefs.getString(TOKEN, null)

    fun getUserToken(): String? = getToken()

    fun saveToken(token: String) {
        prefs.edit().putString(TOKEN, token).apply()
    }

    fun getLoginData(): UserData? =
        prefs.getString(LOGIN_DATA, null)?.let { Gson().fromJson(it, UserData::class.java) }

    /** Keeps the user the server answered; a login's token replaces the stored one. */
    fun saveLoginData(data: UserData) {
        val edit = prefs.edit().putString(LOGIN_DATA, Gson().toJson(data))
        data.token?.let { edit.putString(TOKEN, it) }
        edit.apply()
    }

    fun getUserId(): String? = getLoginData()?.uid

    /** Membership as the server last answered it; false when no user is signed in. */
    fun isMember(): Boolean = getLoginData()?.isMember == true

    fun isPurchaseRestricted(): Boolean? = getLoginData()?.purchaseRestricted

    fun getLaunchCount(): Int = prefs.getInt(LAUNCH_COUNT, 0)

    /** Counts one start of the app. */
    fun countLaunch() {
        prefs.edit().putInt(LAUNCH_COUNT, getLaunchCount() + 1).apply()
    }

    /** Writes pending changes out now. */
    fun save() {
        prefs.edit().commit()
    }

    /** Forgets the user and the token (the device's own values stay). */
    fun clear() {
        prefs.edit().remove(TOKEN).remove(LOGIN_DATA).apply()
    }
}
