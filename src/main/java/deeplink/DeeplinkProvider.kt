package deeplink

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onEach
import navigation.path.NavigationPath
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The deep link waiting to be opened, shared by the verticals: a vertical that gets a path of the
 * other vertical hands it on here and switches, and the other vertical's view model collects it.
 */
@Singleton
class DeeplinkProvider @Inject constructor() {

    private val pendingPath = MutableStateFlow<NavigationPath?>(null)

    /**
     * The pending path; null while there is none. The collector that gets a path takes it, so a
     * later collector (a vertical's next view model) doesn't open it again.
     */
    val links: Flow<NavigationPath?> = pendingPath.onEach { path -> path?.let { pendingPath.compareAndSet(it, null) } }

    /**
     * How many collectors observe [links] now (a vertical's view model once it observes deep links).
     */
    val observers: StateFlow<Int> = pendingPath.subscriptionCount

    /**
     * Keeps a path of another vertical pending for that vertical.
     */
    fun handle(path: NavigationPath) {
        pendingPath.value = path
    }
}
