package tracking

import analytics.AnalyticsConfig
import androidx.lifecycle.LifecycleOwner
import com.ralbenex.analytics.buriedpoint.BuriedPoint
import com.ralbenex.analytics.buriedpoint.EcommerceBuriedPoint
import com.ralbenex.umeng.analytics.UMAndDouYinADTrackBuriedPoint

/**
 * Makes the buried points, reporting to the app's tracker (set at start-up, App.initSdk). Points
 * made while there is none report nothing.
 */
object BuriedPointFactory {
    var analyticsTracker: AnalyticsTracker? = null

    /** The keys and switches the purchase-funnel points are made with. */
    private val config = AnalyticsConfig()

    private val douYin by lazy { UMAndDouYinADTrackBuriedPoint() }

    /** An event: putParam(key, value) then submit() sends it; with an owner it is also flushed when the owner is destroyed. */
    fun create(eventId: String, owner: LifecycleOwner?): BuriedPoint =
        analyticsTracker?.createBuriedPoint(eventId, owner) ?: BuriedPoint(eventId)

    /** A purchase-funnel point (source, product click, order, pay) for owner. */
    fun create(owner: LifecycleOwner?): EcommerceBuriedPoint =
        config.applyTo(analyticsTracker?.createSession(owner) ?: EcommerceBuriedPoint.create())

    /** The DouYin ad-tracking events of login and payment. */
    fun tracker(): UMAndDouYinADTrackBuriedPoint = douYin

    fun recordException(e: Exception) {
        analyticsTracker?.logCrash(e)
    }
}
