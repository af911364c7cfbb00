/*
 * Declares app initialisation hooks. Implementers must supply both init overloads and
 * needAgreePrivacyInit. checkUpdateApp returns false by default, and requestRemoteConfig does
 * nothing by default.
 */
package com.ralbenex.accountservices.interfaces

import listener.ResultCallback
import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.fragment.app.FragmentActivity

interface IInit {
    fun init(context: Context)
    fun init(activity: Activity)
    fun checkUpdateApp(activity: FragmentActivity?,isShowDialog: Boolean, data: ResultCallback?) : Boolean {
        return false
    }
    fun requestRemoteConfig(isSuccess: Boolean) {
    }
    fun needAgreePrivacyInit(application: Application?)
}
