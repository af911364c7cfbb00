/*
 * Holds one banner slot's ad code id and size, plus a retry counter that starts at -1.
 */
package com.belroro.ads

class ADSBannerConfigBean(val codeId: String, val bannerSize: Int) {
    var retryCount = -1

    /**
     * Equality and hashCode use only codeId and bannerSize, so changing retryCount never changes a
     * bean's equality or hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ADSBannerConfigBean) return false
        if (codeId != other.codeId) return false
        return bannerSize == other.bannerSize
    }

    override fun hashCode(): Int {
        return codeId.hashCode() * 31 + bannerSize.hashCode()
    }

    override fun toString(): String {
        return "ADSBannerConfigBean(codeId=$codeId, bannerSize=$bannerSize)"
    }
}
