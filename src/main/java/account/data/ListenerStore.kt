package account.data

import android.util.SparseArray

/** Takes a listener out of the loaded ones by its key. */
object ListenerStore {
    fun remove(listeners: SparseArray<AccountListener>, hashCode: Int): AccountListener? {
        val listener = listeners.get(hashCode)
        listeners.remove(hashCode)
        return listener
    }
}
