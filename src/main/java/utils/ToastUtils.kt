package utils

import android.content.Context
import android.widget.Toast

/** Shows a toast from a text or a string resource; `duration` is a Toast.LENGTH_* value. */
object ToastUtils {
    fun show(context: Context, msg: String, duration: Int) = Toast.makeText(context, msg, duration).show()

    fun showRes(context: Context, res: Int, duration: Int) = Toast.makeText(context, res, duration).show()
}
