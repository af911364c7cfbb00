/*
 * Mutable settings holder with defaults; @Keep stops code shrinking from renaming or removing it.
 */
package com.ralbenex.accountservices.grade

import androidx.annotation.Keep

@Keep
data class GoodReputationBean(
    var functionStartNum: Int = 2,
    var timeOn: Long = 50,
    var open: Boolean = false,
    var probability: Int = 100
)
