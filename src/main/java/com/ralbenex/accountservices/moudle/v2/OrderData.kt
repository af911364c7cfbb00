package com.ralbenex.accountservices.moudle.v2

/** An order the server created; signType "pay-to-sign" marks a subscription signed while paying. */
class OrderData(
    val orderNo: String? = null,
    val outTradeNo: String? = null,
    val signType: String? = null,
    val signInfo: String? = null,
    val payInfo: String? = null,
) {
    /** The request the order was paid for, once paid. */
    @Transient
    var purchaseReq: com.ralbenex.accountservices.proxy.req.PurchaseReq? = null
}

/** A product the user has bought before (its offers count as used). */
class RecordData(val productId: String? = null, val orderNo: String? = null)
