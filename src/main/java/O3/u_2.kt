package O3

/** Told once the ad provider's SDK init has finished: 1 on success, -1 otherwise (BaseAds.pendingJob). */
fun interface u_2 {
    fun t(state: Int)
}
