package com.ralbenex.accountservices.grade

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.ralbenex.accountservices.interfaces.IComment

/** The Google build's review (AppMarketUtils finds it through META-INF/services): the app's page on Google Play. */
class PlayStoreComment : IComment {
    override suspend fun toReview(activity: Activity) {
        val page = Uri.parse("https://play.google.com/store/apps/details?id=" + activity.packageName)
        activity.startActivity(Intent(Intent.ACTION_VIEW, page).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
