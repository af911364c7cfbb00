/*
 * Saves the user id, with a blank id replaced by "无", then sends __login. The event param uses the
 * raw userId, so a blank id is sent as is.
 */
package com.ralbenex.umeng.analytics

internal class UMAndDouYinADTrackBuriedPointLogin() : () -> Unit {
    lateinit var tracker: UMAndDouYinADTrackBuriedPoint
    lateinit var userId: String
    override fun invoke() {
        tracker.saveUserId(if (userId.isBlank()) "无" else userId)
        tracker.setEventId("__login")
        tracker.putParam("userid", userId).submit()
    }
}
