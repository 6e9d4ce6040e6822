package app.navigation7

/**
 * The progress of one section of a stepped form, as the stepper draws it.
 */
sealed class ProgressState {
    data object Disabled : ProgressState()

    data class Pending(val progress: Float) : ProgressState()

    data object NotStarted : ProgressState()

    data class InProgress(val progress: Float) : ProgressState()

    data object Completed : ProgressState()
}
