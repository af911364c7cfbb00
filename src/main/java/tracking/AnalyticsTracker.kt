package tracking

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.ralbenex.analytics.buriedpoint.BuriedPoint
import com.ralbenex.analytics.buriedpoint.EcommerceBuriedPoint

/** Where buried points are made and sent: the app's analytics service (UMAnalyticsTracker). */
interface AnalyticsTracker {
    fun init(context: Context)
    fun createBuriedPoint(eventID: String, owner: LifecycleOwner?): BuriedPoint
    fun createSession(owner: LifecycleOwner?): EcommerceBuriedPoint
    fun sendEvent(buriedPoint: BuriedPoint)
    fun recycleBuriedPoint(buriedPoint: BuriedPoint)
    fun logCrash(e: Throwable)
}
