package settings

/**
 * The ad settings the config server answers for this app and channel: the master switch, the ad
 * provider type, and per placement its switch, the launch on which it first shows and the launches
 * to skip between shows.
 */
class AdsSettings(
    val showAds: Boolean = false,
    val adsType: String = "",
    val showOs: Boolean = false,
    val osFirstTimes: Int = 0,
    val osGapTimes: Int = 0,
    val showBanner: Boolean = false,
    val bannerFirstTimes: Int = 0,
    val bannerGapTimes: Int = 0,
    val showInterstitial: Boolean = false,
    val interstitialFirstTimes: Int = 0,
    val interstitialGapTimes: Int = 0,
    val showReward: Boolean = false,
    val rewardFirstTimes: Int = 0,
    val rewardGapTimes: Int = 0,
    val showInfoFlow: Boolean = false,
    val infoFlowFirstTimes: Int = 0,
    val infoFlowGapTimes: Int = 0,
    val showAllScreen: Boolean = false,
    val allScreenFirstTimes: Int = 0,
    val allScreenGapTimes: Int = 0,
    val showContent: Boolean = false,
    val contentFirstTimes: Int = 0,
    val contentGapTimes: Int = 0,
    val showFloat: Boolean = false,
    private val shakeAdsDisabled: Boolean = false,
    private val personalAdsDisabled: Boolean = false,
) {
    fun isShakeAdsDisabled(): Boolean = shakeAdsDisabled

    fun isPersonalAdsDisabled(): Boolean = personalAdsDisabled
}
