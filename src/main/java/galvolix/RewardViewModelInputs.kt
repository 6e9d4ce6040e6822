package galvolix

/**
 * What the rewards hub's web view client tells its view model: a page finished loading, or the
 * micro app navigated back to its home page.
 */
interface RewardViewModelInputs {
    fun onPageLoaded(url: String)

    fun onHomeReached()
}
