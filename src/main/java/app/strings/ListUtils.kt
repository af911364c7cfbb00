/*
 * Keeps the user's agreement and rating flags and a list of banner positions in the private
 * preferences file list_utils, so they outlive the process; until something is stored, each getter
 * gives false or an empty list.
 */
package app.strings

import android.content.Context
import com.welvalio.alphabet.App

/** Flags and lists the app keeps across launches. */
object ListUtils {
    private val prefs get() = App.getContext().getSharedPreferences("list_utils", Context.MODE_PRIVATE)

    @JvmStatic
    fun setAgreed(agreed: Boolean) = prefs.edit().putBoolean("agreed", agreed).apply()

    @JvmStatic
    fun isAgreed(): Boolean = prefs.getBoolean("agreed", false)

    @JvmStatic
    fun setRated(rated: Boolean) = prefs.edit().putBoolean("rated", rated).apply()

    @JvmStatic
    fun isRated(): Boolean = prefs.getBoolean("rated", false)

    /** Stores the positions that [bannerPositions] gives back. */
    @JvmStatic
    fun arrange(positions: List<Int>) = prefs.edit().putString("banner_positions", positions.joinToString(",")).apply()

    /**
     * Reads back what arrange wrote: "3,7,12" gives [3, 7, 12]. Nothing stored, or an empty list
     * stored as "", gives [] because blank parts are dropped.
     */
    @JvmStatic
    fun bannerPositions(): List<Int> =
        prefs.getString("banner_positions", "").orEmpty().split(",").filter { it.isNotBlank() }.map { it.toInt() }
}
