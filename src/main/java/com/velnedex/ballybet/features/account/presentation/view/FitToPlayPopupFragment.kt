package com.velnedex.ballybet.features.account.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.text.style.TextAlign
import app.login.event.EventFlowType
import app.login.event.LoginFlowEvent
import com.velnedex.ballybet.features.account.domain.entities.FitToPlayConfigurationsEntity
import com.velnedex.ballybet.features.account.presentation.output.LoginType
import com.velnedex.compose.components.ImageWrapper
import com.velnedex.compose.components.buttons.defaults.PrimaryButton
import com.velnedex.compose.components.buttons.defaults.SecondaryButton
import com.velnedex.compose.theme.BallyTheme
import com.velnedex.compose.theme.Spacing
import dagger.hilt.android.AndroidEntryPoint
import events.EventHandler
import javax.inject.Inject

/**
 * The fit-to-play declaration shown before a biometric or smart lock login. The login type, the
 * configuration and the picked credentials come in the arguments (see LoginActivity). Confirming
 * reports FitToPlayAcceptedEvent and cancelling DismissEvent on the login event flow, which
 * LoginViewModel observes.
 */
@AndroidEntryPoint
class FitToPlayPopupFragment : Hilt_FitToPlayPopupFragment() {

    @Inject
    lateinit var eventHandler: EventHandler

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Only the buttons close the popup, so every close reports a decision.
        isCancelable = false
        val arguments = requireArguments()
        @Suppress("DEPRECATION")
        val loginType = arguments.getParcelable<LoginType>("login.type")
        @Suppress("DEPRECATION")
        val configuration = arguments.getParcelable<FitToPlayConfigurationsEntity>("configurations")
        val username = arguments.getString("username")
        val password = arguments.getString("password")

        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                BallyTheme {
                    Surface(color = MaterialTheme.colors.surface) {
                        Column(modifier = Modifier.padding(Spacing.medium)) {
                            configuration?.fitToPlayImage?.let { image ->
                                ImageWrapper(model = image, modifier = Modifier.fillMaxWidth())
                            }
                            Text(
                                text = configuration?.fitToPlayTitle.orEmpty(),
                                style = MaterialTheme.typography.h6,
                                textAlign = TextAlign.Center,
                                modifier = Modifier.fillMaxWidth().padding(vertical = Spacing.small)
                            )
                            Text(
                                text = configuration?.fitToPlayDesc.orEmpty(),
                                style = MaterialTheme.typography.body2,
                                modifier = Modifier.fillMaxWidth().padding(bottom = Spacing.medium)
                            )
                            PrimaryButton(
                                modifier = Modifier.fillMaxWidth(),
                                text = configuration?.confirmButton.orEmpty(),
                                onClick = {
                                    // The view model matches the type by name, ignoring case.
                                    eventHandler.emit(
                                        LoginFlowEvent.FitToPlayAcceptedEvent(
                                            loginType?.name.orEmpty(),
                                            username,
                                            password
                                        ),
                                        EventFlowType.LoginEventFlow.instance
                                    )
                                    dismiss()
                                }
                            )
                            SecondaryButton(
                                modifier = Modifier.fillMaxWidth().padding(top = Spacing.small),
                                label = configuration?.cancelButton.orEmpty(),
                                onClick = {
                                    eventHandler.emit(
                                        LoginFlowEvent.DismissEvent,
                                        EventFlowType.LoginEventFlow.instance
                                    )
                                    dismiss()
                                }
                            )
                        }
                    }
                }
            }
        }
    }
}
