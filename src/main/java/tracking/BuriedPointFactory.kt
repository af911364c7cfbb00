package tracking

import androidx.lifecycle.LifecycleOwner
import com.ralbenex.analytics.buriedpoint.BuriedPoint
import com.ralbenex.analytics.buriedpoint.EcommerceBuriedPoint

/** Makes buried points reporting to the app's tracker. */
object BuriedPointFactory {
    var tracker: AnalyticsTracker? = null

    fun create(eventId: String, params: HashMap<String, String>?): BuriedPoint =
        BuriedPoint(null, tracker, eventId, params ?: HashMap(), StringBuilder())

    /** A purchase-funnel point for owner (flushed when the owner is destroyed). */
    fun create(owner: LifecycleOwner?): EcommerceBuriedPoint =
        EcommerceBuriedPoint(owner, tracker, "", HashMap(), StringBuilder())

    /** The ad-attribution events of payment (issue 5 reports them on to its tracker). */
    fun tracker() = this

    fun reportOrder(userId: String, orderNo: String, item: String, amount: String) =
        create("__submit_payment", null).putParam("order", userId, orderNo, item, amount).submit()

    fun onPaySuccess() = create("__finish_payment", null).submit()

    fun recordException(e: Exception) {
        e.printStackTrace()
    }
}
