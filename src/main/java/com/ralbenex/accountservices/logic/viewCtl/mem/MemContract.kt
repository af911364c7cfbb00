/*
 * Declares the views a membership page hands over for binding; the last three members default to
 * null, so a page with no restore button, empty view or custom layout manager need not override
 * them.
 */
package com.ralbenex.accountservices.logic.viewCtl.mem

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** The views of a membership page that MemViewController binds. */
interface MemContract {
    fun productList(): RecyclerView
    fun purchaseButton(): TextView
    fun backButton(): View
    fun agreementLayout(): View
    fun agreementCheckBox(): CheckBox
    fun agreementText(): TextView
    fun serviceText(): TextView
    fun descText(): TextView
    fun tipText(): TextView
    fun restoreButton(): View? = null
    fun getEmptyView(): View? = null
    fun createLayoutManager(): RecyclerView.LayoutManager? = null
}
