package banner

/** Holds the banner the app keeps across screens; AdsUtils.getBannerHolder names it, none is kept yet. */
interface BannerHolder
