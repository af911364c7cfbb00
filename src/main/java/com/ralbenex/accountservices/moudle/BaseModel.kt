package com.ralbenex.accountservices.moudle

/** The servers' envelope: {code, msg, data}; code 0 is success. */
open class BaseModel<T>(
    var code: Int = -1,
    var msg: String? = null,
    var data: T? = null,
)
