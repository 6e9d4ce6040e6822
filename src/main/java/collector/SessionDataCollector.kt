package collector

import app.config5.SessionData
import com.velnedex.ballybet.casino.offersinfo.presentation.viewmodel.OfferInfoViewModel
import kotlinx.coroutines.flow.FlowCollector
import navigation.MainScreenAction
import navigation.WebViewData

/**
 * Shows the offer page for each session the offer info view model observes: the offer's url with
 * the headers of that session, so a login or logout reloads the page with the member's headers.
 */
class SessionDataCollector(
    private val viewModel: OfferInfoViewModel,
    private val offerUrl: String,
) : FlowCollector<SessionData> {
    override suspend fun emit(value: SessionData) {
        viewModel.uiState.value = MainScreenAction.Main(
            data = WebViewData(headers = viewModel.headersProvider.invoke(), url = offerUrl)
        )
    }
}
