package com.ralbenex.accountservices.moudle

/** The version check's answer. forceUpdate 0 = may be skipped; updateDesc is a JSON list of lines. */
class CheckAppInfoModel : BaseModel<CheckAppInfoData>()

class CheckAppInfoData(
    val forceUpdate: Int = 0,
    val updateDesc: String? = null,
    val updateUrl: String? = null,
)
