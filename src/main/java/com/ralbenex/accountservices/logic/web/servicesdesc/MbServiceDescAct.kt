/*
 * Shows a static text page. On first resume it sets the title and body from two overridable string
 * resources, and the back view finishes the activity.
 */
package com.ralbenex.accountservices.logic.web.servicesdesc

import android.widget.TextView
import com.ralbenex.accountservices.logic.R
import com.ralbenex.commonbase.base.act.BaseActivity

/** The membership service description: a titled text page with a back button. */
open class MbServiceDescAct : BaseActivity() {
    open val titleRes = R.string.mem_service_desc_title
    open val textRes = R.string.mem_service_desc_text

    override fun getLayoutId() = R.layout.bgas_activity_text_page

    override fun onFirstResume() {
        findViewById<TextView>(R.id.tv_page_title).setText(titleRes)
        // The body resource is a format string, and the app name fills its argument.
        findViewById<TextView>(R.id.tv_page_text).text = getString(textRes, getString(R.string.app_name))
        findViewById<TextView>(R.id.iv_page_back).setOnClickListener { finish() }
    }
}
