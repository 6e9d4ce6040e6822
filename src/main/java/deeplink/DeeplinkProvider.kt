package deeplink

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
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
     * The pending path; null while there is none.
     */
    val links: StateFlow<NavigationPath?> = pendingPath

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
