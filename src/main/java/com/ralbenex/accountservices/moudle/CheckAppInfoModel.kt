package com.ralbenex.accountservices.moudle

/** The version check's answer. updateDesc is a JSON list of lines. */
class CheckAppInfoModel : BaseModel<CheckAppInfoData>()

class CheckAppInfoData(
    val forceUpdate: Boolean = false,
    val updateDesc: String? = null,
    val updateUrl: String? = null,
)
