package uniquetracking

/**
 * Holds the install's current unique tracking state.
 */
interface UniqueTrackingProvider {
    val uniqueTrackingState: UniqueTrackingState
}

/**
 * The unique tracking id, null until one is known.
 */
data class UniqueTrackingState(
    val uniqueId: String?
)
