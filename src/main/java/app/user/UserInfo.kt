package app.user

import device.DeviceInfo

/** The signed-in user, as the account manager reads it. */
object UserInfo {
    fun getToken(): String? = DeviceInfo.getToken()
}
