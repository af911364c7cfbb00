package account.data

import androidx.activity.ComponentActivity

/** Third-party sign-in provided through ServiceLoader; it is given the activity that signs in. */
interface AccountListener {
    fun bindActivity(activity: ComponentActivity)
}
