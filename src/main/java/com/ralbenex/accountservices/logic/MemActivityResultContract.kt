/*
 * Contract whose Intent comes from mem.createMemIntent, so mem must be assigned before launching;
 * the result is the raw result code, and the returned Intent is dropped.
 */
package com.ralbenex.accountservices.logic

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class MemActivityResultContract : ActivityResultContract<Unit, Int>() {
    lateinit var mem: Mem

    override fun createIntent(context: Context, input: Unit): Intent {
        return mem.createMemIntent(context)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Int {
        return resultCode
    }
}
