package deeplink

import kotlinx.coroutines.flow.StateFlow

/**
 * Whether the vertical screen already observes incoming deep links.
 */
interface DeepLinkObservedState {
    val value: StateFlow<Boolean>
}
