package callbacks

import android.app.Activity
import com.welvalio.alphabet.Adapter.AudioListAdapter

/** The voice book list's play callback; the list's own selection listener does the playing. */
class ItemClickHandler(val activity: Activity) : AudioListAdapter.AudioPlayCallback
