/*
 * Declares a single suspending hook, toReview, that receives the current Activity.
 */
package com.ralbenex.accountservices.interfaces

import android.app.Activity

interface IComment {
    suspend fun toReview(activity: Activity)
}
