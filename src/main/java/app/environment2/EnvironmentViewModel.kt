/*
 * Holds view state and has no methods of its own: a mutable state flow that starts from
 * FitToPlayUiState(0), and a buffered channel of events.
 */
package app.environment2

import androidx.lifecycle.ViewModel
import app.environment.EnvironmentProvider
import events.Event
import events.EventHandler
import channels.ChannelUtils
import kotlinx.coroutines.flow.MutableStateFlow
import app.login.state.FitToPlayUiState
import urls.UrlUtils
import kotlinx.coroutines.channels.Channel.Factory.BUFFERED

internal class EnvironmentViewModel(
    private val eventHandler: EventHandler,
    private val environmentProvider: EnvironmentProvider,
    urlUtilsImpl: UrlUtils
) : ViewModel() {

    private val urlUtils = urlUtilsImpl

    val state = MutableStateFlow(FitToPlayUiState(0))
    val eventChannel = ChannelUtils.createChannel<Event>(BUFFERED)
    /**
     * This property and the next both return the same instance, which is the view model itself.
     */
    val eventHandlerOwner: EnvironmentViewModel = this
    val eventHandlerHost: EnvironmentViewModel = this
}
