/*
 * Shows a popup that the user cannot close by pressing back or tapping outside. Its title, body
 * and button labels all come from the settings that casinoUrlAPI.getSettings() returns.
 * onCreateView first sets up the dialog window, then returns a ComposeView that draws
 * dialogWithTitleAndStringBody inside BallyTheme. One button just closes the popup. The other
 * opens the FAQ page on the WEB route through the injected navigator, then closes. Hilt must fill
 * both injected fields before onCreateView runs, because it reads casinoUrlAPI right away.
 */
package com.velnedex.ballybet.casino.lobby.presentation.screens.marketingsupressed

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.config.provider.CasinoUrlApi
import app.config.provider.baseUrl
import com.velnedex.ballybet.R
import com.velnedex.ballybet.casino.shared.presentation.navigation.model.CasinoNavigationRoute
import com.velnedex.ballybet.casino.shared.presentation.navigation.navigator.CasinoNavigator
import com.velnedex.compose.components.dialog.types.dialogWithTitleAndStringBody
import com.velnedex.compose.models.dialog.button.DialogButtonLayoutStyle
import com.velnedex.compose.theme.BallyTheme
import dagger.hilt.android.AndroidEntryPoint
import app.dialog.DialogButton
import javax.inject.Inject

@AndroidEntryPoint
public class MarketingSuppressedPopupFragment : Hilt_MarketingSuppressedPopupFragment() {

    @Inject
    lateinit var navigator: CasinoNavigator

    @Inject
    lateinit var casinoUrlAPI: CasinoUrlApi

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Non-cancelable popup with a custom window background
        dialog?.run {
            isCancelable = false
            setCanceledOnTouchOutside(false)
            // The window background comes from a color resource. This lets the Compose dialog draw
            // its own surface instead of the default dialog frame.
            window?.setBackgroundDrawable(ColorDrawable(requireContext().getColor(R.color.color_baseClear_RGBA_0_0_0_0_0)))
        }

        // Settings are read once, each time the view is built. The captured faqContent supplies
        // every label and the FAQ path to both button lambdas.
        val faqContent = casinoUrlAPI.getSettings()

        return ComposeView(requireContext()).apply {
            // The composition is disposed when the fragment's view lifecycle is destroyed, not
            // when the view leaves the window. This ties it to the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                // This button only calls dismiss() and does no navigation, so the user stays on
                // the current screen.
                val okButton =
                    DialogButton(
                        title = faqContent.continueToGames,
                        action = {
                            dismiss()
                        }
                    )
                // The FAQ address is the base URL, a slash, then faqPath. Navigation runs before
                // dismiss is called, while requireContext() can still return a context.
                val faqButton =
                    DialogButton(
                        title = faqContent.faq,
                        action = {
                            navigator.navigate(
                                context = requireContext(),
                                route = CasinoNavigationRoute.WEB,
                                data =
                                    mapOf(
                                        "WEB_URL_KEY" to "${casinoUrlAPI.baseUrl()}/${faqContent.faqPath}",
                                        "SHOW_WEB_CLOSE_BUTTON" to true
                                    )
                            )
                            dismiss()
                        }
                    )

                BallyTheme {
                    // faqButton is passed as button1 and okButton as button2. The
                    // SecondarySecondaryPrimary layout style decides how the dialog arranges and
                    // styles them.
                    dialogWithTitleAndStringBody(
                        title = faqContent.title,
                        body = faqContent.body,
                        button1 = faqButton,
                        button2 = okButton,
                        layoutStyle = DialogButtonLayoutStyle.SecondarySecondaryPrimary
                    )
                }
            }
        }
    }
}
