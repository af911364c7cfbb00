/*
 * Holds the member-page settings: activity classes for the member and uninstall-discount pages,
 * list data, entry-visibility flags and an optional purchase buried-point config. The class-valued
 * properties with private setters change only through their set methods. setMemActivity and
 * setUninstallMenuActivity return this, so calls can be chained. createBuriedPoint turns the
 * stored BuriedPointConfig into an EcommerceBuriedPoint tied to a lifecycle owner.
 */
package app.login

import analytics.AnalyticsConfig
import tracking.BuriedPointFactory
import purchase.BuriedPointConfig
import androidx.lifecycle.LifecycleOwner
import com.ralbenex.analytics.buriedpoint.EcommerceBuriedPoint

class MemberPageConfig {
    var buriedPointConfig: BuriedPointConfig? = null
        private set
    var memActivity: Class<*>? = null
        private set
    /** The page opened instead of memActivity while MemSwitch is on. */
    var memActivityWithSource: Class<*>? = null
    var uninstallMenuActivity: Class<*>? = null
        private set
    var isPurchaseBuriedPointEnabled: Boolean = false
    var memberList: List<Any>? = null
    var discountList: List<Any>? = null
    var uninstallMenuList: List<Any>? = null
    var isShowMemberEntry: Boolean = true
    var isShowUninstallEntry: Boolean = true

    fun setPurchaseBuriedPointConfig(purchaseBuriedPointConfig: BuriedPointConfig) {
        buriedPointConfig = purchaseBuriedPointConfig
    }

    fun setMemActivity(memActivity: Class<*>): MemberPageConfig {
        this.memActivity = memActivity
        return this
    }

    fun setUninstallMenuActivity(uninstallMenuDiscountMemActivity: Class<*>): MemberPageConfig {
        this.uninstallMenuActivity = uninstallMenuDiscountMemActivity
        return this
    }

    /**
     * Returns null until setPurchaseBuriedPointConfig has been called. Otherwise it makes a new
     * point from BuriedPointFactory, gives it the config's eventId, and adds the eight config
     * fields as params under fixed keys, e.g. config.scene under "scene".
     */
    internal fun createBuriedPoint(owner: LifecycleOwner): EcommerceBuriedPoint? {
        val config = buriedPointConfig ?: return null
        val buriedPoint = BuriedPointFactory.create(owner)
        buriedPoint.eventId = config.eventId
        buriedPoint
            .putParam("category", config.category)
            .putParam("action", config.action)
            .putParam("label", config.label)
            .putParam("source", config.source)
            .putParam("scene", config.scene)
            .putParam("channel", config.channel)
            .putParam("position", config.position)
            .putParam("extra", config.extra)
        return buriedPoint
    }

    internal fun buildAnalyticsConfig(): AnalyticsConfig? = null
}
