package app.log

import android.util.Log

/** The account module's debug log. */
object Logger {
    fun log(msg: String) {
        Log.d("Account", msg)
    }
}
