/*
 * Implements AnalyticsTracker over the Umeng SDK. Each buried point or session is built with a
 * HashMap and a StringBuilder taken from small synchronized pools. The caller fills it, sendEvent
 * passes it to MobclickAgent, and recycleBuriedPoint clears both buffers and returns them to the
 * pools. init must run before sendEvent, since the stored context is handed to MobclickAgent.
 */
package com.ralbenex.umeng.analytics

import tracking.AnalyticsTracker
import android.content.Context
import androidx.core.util.Pools
import androidx.lifecycle.LifecycleOwner
import com.ralbenex.analytics.buriedpoint.BuriedPoint
import com.ralbenex.analytics.buriedpoint.EcommerceBuriedPoint
import com.umeng.analytics.MobclickAgent
import com.umeng.umcrash.UMCrash
import log.Logger

class UMAnalyticsTracker : AnalyticsTracker{

    /**
     * Null until init is called, and assignable only from inside this class.
     */
    var context: Context? = null
        private set
    /**
     * Each pool keeps at most three idle objects. When a pool is empty, obtainMap and
     * obtainBuilder allocate a fresh one instead.
     */
    private val mapPool = Pools.SynchronizedPool<HashMap<String, String>>(3)  // 存放可重用的HashMap
    private val builderPool = Pools.SynchronizedPool<StringBuilder>(3) // 存放可重用的StringBuilder

    override fun createSession(owner: LifecycleOwner?): EcommerceBuriedPoint {
        return EcommerceBuriedPoint(owner, this, "", obtainMap(), obtainBuilder())
    }

    override fun logCrash(e: Throwable) {
        try {
            UMCrash.generateCustomLog(e, "Crash")
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * After this call the buried point must not be used, because its map and builder may be handed
     * to the next point created.
     */
    override fun recycleBuriedPoint(buriedPoint: BuriedPoint) {
        buriedPoint.params?.let { recycleMap(it) }
        buriedPoint.queryBuilder?.let { recycleBuilder(it) }
    }

    override fun createBuriedPoint(eventID: String, owner: LifecycleOwner?): BuriedPoint {
        return BuriedPoint(owner, this, eventID, obtainMap(), obtainBuilder())
    }

    override fun sendEvent(buriedPoint: BuriedPoint) {
        try {
            val map = buriedPoint.params
            // Points with a null or empty param map are dropped without logging or sending.
            if (map.isNullOrEmpty()) return
            Logger.d("UMAnalytics: ", "事件ID ${buriedPoint.eventId}  ======>" + buriedPoint.params)
            MobclickAgent.onEventObject(context, buriedPoint.eventId,buriedPoint.params)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun obtainMap(): HashMap<String, String> {
        return mapPool.acquire() ?: HashMap()
    }

    fun recycleMap(map: HashMap<String, String>) {
        // Clearing before release keeps old params from leaking into the next point. A release of
        // a map already in the pool throws, and that exception is caught and printed here.
        try {
            map.clear()
            mapPool.release(map)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun obtainBuilder(): StringBuilder {
        return builderPool.acquire() ?: StringBuilder()
    }

    fun recycleBuilder(sb: StringBuilder) {
        try {
            sb.clear()
            builderPool.release(sb)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun init(context: Context) {
        this.context = context
        Logger.i("UmAnalytics init")
    }
}
