package analytics

/** The keys and switches the purchase-funnel buried points are made with (issue 5 fills it in). */
class AnalyticsConfig
