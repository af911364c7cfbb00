/*
 * Holds the user-setting activity class, which only a chainable setter can change.
 */
package app.login

class SettingPageConfig {
    var userSettingActivity: Class<*>? = null
        private set

    fun setUserSettingActivity(userSettingActivity: Class<*>): SettingPageConfig {
        this.userSettingActivity = userSettingActivity
        return this
    }
}
