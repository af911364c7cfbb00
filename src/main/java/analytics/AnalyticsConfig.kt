package analytics

import com.ralbenex.analytics.buriedpoint.EcommerceBuriedPoint

/**
 * The event id, parameter keys and switches of a purchase-funnel point: the user id and the
 * membership state go with each funnel record.
 */
class AnalyticsConfig(
    val eventId: String = "purchase",
    val sourceKey: String = "source",
    val clickKey: String = "product_click",
    val productKey: String = "product",
    val orderKey: String = "order_state",
    val payKey: String = "pay_state",
    val eventKey: String = "funnel",
    val attachUser: Boolean = true,
    val verifyEnabled: Boolean = true,
) {
    fun applyTo(point: EcommerceBuriedPoint): EcommerceBuriedPoint {
        point.eventId = eventId
        return point.setSourceKey(sourceKey).setClickKey(clickKey).setProductKey(productKey)
            .setOrderKey(orderKey).setPayKey(payKey).setEventKey(eventKey)
            .setAttachUser(attachUser).setVerifyEnabled(verifyEnabled)
    }
}
