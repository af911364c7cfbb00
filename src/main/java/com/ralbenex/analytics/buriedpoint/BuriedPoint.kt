/*
 * Builds an analytics event that collects string parameters and hands itself to an
 * AnalyticsTracker. The init block wires in the tracker, map and builder, and can tie a flush to a
 * LifecycleOwner's destroy. putParam joins values with '&' into one map entry, and submit sends
 * the event and then empties the map and builder. Exceptions in init and putParam are printed and
 * recorded instead of thrown.
 */
package com.ralbenex.analytics.buriedpoint

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import tracking.AnalyticsTracker
import tracking.BuriedPointFactory

open class BuriedPoint(
    lifecycleOwner: LifecycleOwner?,
    analytics: AnalyticsTracker?,
    eventID: String,
    params: HashMap<String, String> ?,
    builder: StringBuilder?
) {


    companion object {

        /**
         * With no tracker, map or builder, putParam stores nothing and submit and flush send
         * nothing.
         */
        fun create(): BuriedPoint {
            return BuriedPoint("")
        }


        private fun initialize(
            lifecycleOwner: LifecycleOwner?,
            buriedPoint: BuriedPoint,
            analytics: AnalyticsTracker?,
            params: HashMap<String, String> ?,
            builder: StringBuilder?
        ) {

            // The observer removes itself after its first onDestroy, so flush runs at most once
            // per registration.
            if (lifecycleOwner != null) {
                lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        super.onDestroy(owner)
                        buriedPoint.flush()
                        lifecycleOwner.lifecycle.removeObserver(this)
                    }
                })
            }

            // Map and builder are kept by reference, so events built with the same objects share
            // and clear each other's contents.
            buriedPoint.reporter = analytics
            buriedPoint.params = params
            buriedPoint.queryBuilder = builder

        }

        private fun appendParams(
            buriedPoint: BuriedPoint,
            messages: Array<out String>,
            key: String,
        ) {
            // This does nothing unless both builder and map exist. The builder is cleared first,
            // so the entry holds only this call's values. Example: ("", "", "x") builds "&&x&",
            // loses one '&' at each end to give "&x", and the trims leave "x".
            val builder = buriedPoint.queryBuilder
            if (builder != null) {
                val params = buriedPoint.params
                if (params != null) {
                    builder.clear()
                    for (message in messages) {
                        builder.append(message)
                        builder.append("&")
                    }
                    if (builder.startsWith("&")) {
                        builder.deleteCharAt(0)
                    }
                    if (builder.endsWith("&")) {
                        builder.deleteCharAt(builder.length - 1)
                    }
                    params[key] = builder.toString().trimStart('&').trimEnd('&')
                }
            }
        }
    }

    var eventId: String = eventID

    private var reporter: AnalyticsTracker? = null
    var params: HashMap<String, String>? = null
        private set
    var queryBuilder: StringBuilder? = null
        private set

    /**
     * This sits after the property initializers, so initialize's assignments are not reset to
     * their null defaults.
     */
    init {
        runSafely {
            initialize(lifecycleOwner, buriedPoint = this, analytics, params, builder)
        }
    }

    constructor(eventID: String): this(null,null,eventID, null, null)


    fun putParam(key: String, vararg msg: String): BuriedPoint {
        runSafely {
            appendParams(this, messages = msg, key = key)
        }
        return this
    }

    /**
     * Send errors are swallowed, but the finally block still clears map and builder, so no
     * parameter carries into the next event.
     */
    fun submit(): BuriedPoint {
        try {
            reporter?.sendEvent(this)
        } catch (e: Exception) {
            // reporting errors are ignored
        } finally {
            try {
                params?.clear()
                queryBuilder?.clear()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return this
    }

    /**
     * Unlike submit, this keeps the parameters, lets tracker exceptions propagate, and then passes
     * the event to recycleBuriedPoint.
     */
    fun flush(): BuriedPoint {
        reporter?.sendEvent(this)
        reporter?.recycleBuriedPoint(this)
        return this
    }

    fun runSafely(block: () -> Unit) {
        try {
            block()
        } catch (e: Exception) {
            e.printStackTrace()
            BuriedPointFactory.recordException(e)
        }
    }
}
