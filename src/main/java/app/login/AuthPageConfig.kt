/*
 * Holds the activity classes used for the login and phone-binding screens; setters return the same
 * instance for chaining, and getters return null until set.
 */
package app.login

class AuthPageConfig() {
    private var loginActivity: Class<*>? = null
    private var bindPhoneActivity: Class<*>? = null

    fun getBindPhoneActivity(): Class<*>? {
        return bindPhoneActivity
    }

    fun getLoginActivity(): Class<*>? {
        return loginActivity
    }

    fun setBindPhoneActivity(bindPhoneActivity: Class<*>): AuthPageConfig = apply {
        this.bindPhoneActivity = bindPhoneActivity
    }

    fun setLoginActivity(loginActivity: Class<*>): AuthPageConfig = apply {
        this.loginActivity = loginActivity
    }
}
