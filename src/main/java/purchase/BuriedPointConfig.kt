package purchase

/** What the membership page's purchase-funnel point reports with: its event and the fields sent along. */
class BuriedPointConfig(
    val eventId: String,
    val category: String = "",
    val action: String = "",
    val label: String = "",
    val source: String = "",
    val scene: String = "",
    val channel: String = "",
    val position: String = "",
    val extra: String = "",
)
