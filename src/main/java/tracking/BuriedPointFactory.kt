package tracking

import com.ralbenex.analytics.buriedpoint.BuriedPoint

/** Makes buried points reporting to the app's tracker. */
object BuriedPointFactory {
    var tracker: AnalyticsTracker? = null

    fun create(eventId: String, params: HashMap<String, String>?): BuriedPoint =
        BuriedPoint(null, tracker, eventId, params ?: HashMap(), StringBuilder())

    fun recordException(e: Exception) {
        e.printStackTrace()
    }
}
