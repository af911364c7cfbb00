package analytics

import com.ralbenex.analytics.buriedpoint.EcommerceBuriedPoint

/**
 * The event id, parameter keys and switches of a purchase-funnel point: the user id and the
 * membership state go with each funnel record.
 */
class AnalyticsConfig {
    fun applyTo(point: EcommerceBuriedPoint): EcommerceBuriedPoint {
        point.eventId = "purchase"
        return point.setSourceKey("source").setClickKey("product_click").setProductKey("product")
            .setOrderKey("order_state").setPayKey("pay_state").setEventKey("funnel")
            .setAttachUser(true).setVerifyEnabled(true)
    }
}
