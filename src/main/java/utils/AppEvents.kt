package utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

/** An app-wide event, delivered to the observers of [AppEvents]. */
open class AppEvent

/** An app-wide change of the container state, delivered to the observers of [AppEvents]. */
open class AppContainer

/** App-wide event streams, observed for as long as the owner lives. */
object AppEvents {
    private val events = MutableLiveData<AppEvent>()
    private val containers = MutableLiveData<AppContainer>()

    fun observe(owner: LifecycleOwner, observer: (AppEvent) -> Unit) = events.observe(owner) { observer(it) }

    fun observeContainer(owner: LifecycleOwner, observer: (AppContainer) -> Unit) =
        containers.observe(owner) { observer(it) }
}
