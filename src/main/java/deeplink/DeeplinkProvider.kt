package deeplink

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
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
     * The pending path; null while there is none. A collector takes a path once it has handed it
     * on (its emit returned), so a later collector (a vertical's next view model) doesn't open it
     * again, and a path that a collector never hands on (its screen is gone) stays pending.
     */
    val links: Flow<NavigationPath?> = flow {
        pendingPath.collect { path ->
            emit(path)
            path?.let { pendingPath.compareAndSet(it, null) }
        }
    }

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
