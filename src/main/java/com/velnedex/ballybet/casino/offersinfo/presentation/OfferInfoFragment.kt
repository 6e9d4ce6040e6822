/*
 * Shows offer details as a dialog whose Compose content is driven by OfferInfoViewModel. On
 * creation the fragment reads the offer argument and passes its URL to the view model. It then
 * collects the view model's navigation effects while resumed. Those effects open URLs, open the
 * deposit route or dismiss the dialog. Every dismissal then emits a Refresh event through the
 * activity-scoped XmppActionsViewModel.
 */
package com.velnedex.ballybet.casino.offersinfo.presentation

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.velnedex.ballybet.R
import com.velnedex.ballybet.casino.offersinfo.presentation.screens.OfferInfoScreen
import com.velnedex.ballybet.casino.offersinfo.presentation.viewmodel.OfferInfoViewModel
import com.velnedex.ballybet.casino.offersinfo.presentation.webclient.OfferInfoWebViewClient
import com.velnedex.ballybet.casino.shared.presentation.navigation.model.CasinoNavigationArgument
import com.velnedex.ballybet.casino.shared.presentation.navigation.model.CasinoNavigationRoute
import com.velnedex.ballybet.casino.shared.presentation.navigation.navigator.CasinoNavigator2
import com.velnedex.ballybet.casino.shared.presentation.xmppactions.viewmodel.XmppActionsViewModel
import com.velnedex.ballybet.features.utils.extensions.repeatOnLifecycleState
import com.velnedex.compose.theme.BallyTheme
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import app.navigation6.NavigationAction
import casino.events.CasinoEvent2 as CasinoEvent
import javax.inject.Inject
import app.reward.RewardOfferViewModel

@AndroidEntryPoint
class OfferInfoFragment : Hilt_OfferInfoFragment() {

    /**
     * Scoped to this fragment, so its state lives only as long as the dialog.
     */
    private val offerInfoViewModel by viewModels<OfferInfoViewModel>()
    /**
     * Activity-scoped, so a URL stored here on Back is still readable by other screens after this
     * dialog closes.
     */
    private val sharedViewModel: RewardOfferViewModel by activityViewModels()
    private val xmppActionsViewModel: XmppActionsViewModel by activityViewModels()

    @Inject
    lateinit var webViewClient: OfferInfoWebViewClient

    @Inject
    lateinit var navigator: CasinoNavigator2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is built, for the no-title style and transparent
        // theme to apply.
        setStyle(STYLE_NO_TITLE, R.style.TransparentBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = run {
        // Clears the window background so only the Compose content is drawn.
        dialog?.window?.setBackgroundDrawable(
            ColorDrawable(requireContext().getColor(android.R.color.transparent))
        )

        // When the argument is absent, orEmpty below hands the view model an empty URL instead of
        // null.
        val navigationArgument: CasinoNavigationArgument.OfferInfo? =
            arguments?.getParcelable("promo_url_key")

        offerInfoViewModel.init(offerUrl = navigationArgument?.offerUrl.orEmpty())

        // Collection runs only while the fragment is resumed and starts again on each resume.
        repeatOnLifecycleState(Lifecycle.State.RESUMED) {
            offerInfoViewModel.outputs.effects.collect {
                when (it) {
                    is NavigationAction.NavigateToUrl ->
                        navigator.navigateToUrl(requireContext(), it.url)

                    is NavigationAction.Back -> {
                        // Reads the same argument again and stores its URL in the activity-scoped
                        // view model before the dialog goes away.
                        sharedViewModel.setOfferUrl(
                            arguments?.getParcelable<CasinoNavigationArgument.OfferInfo>(
                                "promo_url_key"
                            )?.offerUrl.orEmpty()
                        )
                        dismiss()
                    }
                    is NavigationAction.Refresh ->
                        dismiss()
                    is NavigationAction.Deposit ->
                        navigator.navigate(requireContext(), CasinoNavigationRoute.DEPOSIT)
                }
            }
        }

        ComposeView(this.requireContext()).apply {
            setContent {
                BallyTheme {
                    OfferInfoScreen(
                        offerInfoUiState = offerInfoViewModel.outputs.uiState.collectAsState(),
                        viewModelInputs = offerInfoViewModel.inputs,
                        webViewClient = webViewClient
                    )
                }
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, whether from Back, Refresh or the user closing the sheet.
        xmppActionsViewModel.emitEffect(CasinoEvent.Refresh)
    }
}
