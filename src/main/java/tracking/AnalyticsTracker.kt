package tracking

import com.ralbenex.analytics.buriedpoint.BuriedPoint

/** Receives the buried points reported. */
interface AnalyticsTracker {
    fun track(buriedPoint: BuriedPoint)
    fun finish(buriedPoint: BuriedPoint)
}
