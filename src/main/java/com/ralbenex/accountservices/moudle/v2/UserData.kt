package com.ralbenex.accountservices.moudle.v2

/** The user as the server answers a login or a user-info request. */
class UserData(
    val token: String? = null,
    val uid: String? = null,
    val nickname: String? = null,
    val mobile: String? = null,
    val isMember: Boolean = false,
    val purchaseRestricted: Boolean = false,
)
