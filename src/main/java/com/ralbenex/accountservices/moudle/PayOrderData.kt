package com.ralbenex.accountservices.moudle

/** An order as the V1 pay server answers it. */
class PayOrderData(val orderNo: String? = null)
