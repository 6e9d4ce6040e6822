/*
 * Shows an XMPP message in a dialog that back presses and outside touches cannot cancel. onCreate
 * passes the message from the arguments to the view model, which parses it into popup state.
 * onCreateView collects the view model's effect flow through UiEffectCollector and draws
 * XmppPopupScreen from the state flow, with the view model handling user input. The injected
 * helpers are public so the collector can act through the fragment.
 */
package com.velnedex.ballybet.core.ui.xmpp

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.velnedex.ballybet.R
import com.velnedex.ballybet.core.ui.xmpp.component.XmppPopupScreen
import com.velnedex.ballybet.features.utils.extensions.repeatOnLifecycleState
import com.velnedex.compose.theme.BallyTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import navigation.FeatureNavigator
import utils.IntentUtils

@AndroidEntryPoint
class XmppMessagePopupFragment : Hilt_XmppMessagePopupFragment() {

    /**
     * Hilt injects this before onCreate; UiEffectCollector uses it for the Back route.
     */
    @Inject
    lateinit var intentUtils: IntentUtils

    @Inject
    lateinit var featureNavigator: FeatureNavigator

    /**
     * Scoped to this fragment, so parsed state survives configuration changes.
     */
    private val viewModel by viewModels<XmppMessagePopupViewModel>()

    /**
     * The XMPP message this popup shows; the activity dismisses an open popup with the same
     * message before it shows a new one.
     */
    val reason: String?
        get() = arguments?.getString("xmpp_message")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments the view model gets no message and does not observe login status; a
        // missing key becomes an empty string.
        if (arguments != null) {
            val xmppMessage = requireArguments().getString("xmpp_message").orEmpty()
            viewModel.parseAndInitState(xmppMessage)
            viewModel.observeLoggedInStatus()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Effects are collected from STARTED onward, so close, back and web view routes
        // arrive only while the popup is started.
        repeatOnLifecycleState(Lifecycle.State.STARTED) {
            viewModel.eventFlow.collect(UiEffectCollector(this@XmppMessagePopupFragment))
        }

        // The dialog is null if the fragment is not shown as a dialog, and these settings are then
        // skipped.
        dialog?.apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            window?.setBackgroundDrawable(
                ColorDrawable(requireContext().getColor(R.color.dark_strong))
            )
        }

        return ComposeView(requireContext()).apply {
            setContent {
                BallyTheme() {
                    XmppPopupScreen(
                        viewModelInput = viewModel,
                        xmppPopupState = viewModel.stateFlow.collectAsState().value
                    )
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Set here too, so outside touches are ignored from the moment the dialog exists, before
        // onCreateView runs.
        return super.onCreateDialog(savedInstanceState).apply { setCanceledOnTouchOutside(false) }
    }
}
