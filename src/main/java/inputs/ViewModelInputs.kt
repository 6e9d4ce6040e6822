package inputs

/**
 * What the game screen sends to its view model: the in-game bar's clicks and the web view's
 * progress through the event it was given.
 */
interface ViewModelInputs {
    fun onCommunityClicked(enabled: Boolean)

    fun onComplianceClicked()

    fun onGameHistoryClicked()

    fun onGameNavClicked()

    fun onHomeClicked()

    /** The web view has been updated with the current state's event. */
    fun onWebViewUpdated()

    /** The current event has been posted to the game page. */
    fun onEventPosted()
}
