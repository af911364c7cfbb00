package com.ralbenex.accountservices.moudle.v2

import com.ralbenex.accountservices.moudle.BaseModel

/** A product as the server lists it. productType: 1001 permanent, 1002 consumable, 1101/1201 subscriptions. */
class ProductDataV2(
    val pid: String? = null,
    val productId: String? = null,
    val subject: String? = null,
    val title: String? = null,
    val subTitle: String? = null,
    val desc: String? = null,
    val supDesc: String? = null,
    val buttonDesc: String? = null,
    val price: Double = 0.0,
    val productType: Int = 0,
    val payType: Int? = null,
    val isHasDiscount: Boolean = false,
    val discount: Discount? = null,
    val isSub: Boolean = false,
    val isShow: Boolean = true,
) {
    class Discount(val discountDesc: String? = null, val supDesc: String? = null, val buttonDesc: String? = null)

    fun isEmpty() = productId.isNullOrEmpty()

    /** 1 once the user has used this product's offer (see RecordData). */
    var offerUsedStatus = 0
        private set

    fun setOfferUsedStatus(status: Int) {
        offerUsedStatus = status
    }
}

class ProductModel : BaseModel<List<ProductDataV2>>()
