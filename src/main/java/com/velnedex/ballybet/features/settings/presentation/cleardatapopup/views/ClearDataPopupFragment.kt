package com.velnedex.ballybet.features.settings.presentation.cleardatapopup.views

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.velnedex.ballybet.R
import com.velnedex.ballybet.features.settings.presentation.cleardatapopup.viewmodel.ClearDataPopupViewModel
import com.velnedex.ballybet.features.settings.presentation.cleardatapopup.views.screen.ClearDataPopupScreen
import com.velnedex.ballybet.features.utils.extensions.repeatOnLifecycleState
import com.velnedex.compose.theme.BallyTheme
import dagger.hilt.android.AndroidEntryPoint
import popupevents.ClearDataPopupEvent

/**
 * Dialog fragment that hosts the clear data popup screen
 */
@AndroidEntryPoint
class ClearDataPopupFragment : Hilt_ClearDataPopupFragment() {

    /**
     * Scoped to this fragment, so the same view model survives configuration changes.
     */
    private val viewModelLazy by viewModels<ClearDataPopupViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.ClearDataPopupStyle) // popup dialog style resource
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // Nullable receiver: if it is null, none of these window settings are applied.
        dialog?.apply {
            isCancelable = false
            // Touches outside the popup do not close it, so the DismissDialog event below is the
            // dismissal path this code defines.
            setCanceledOnTouchOutside(false)
            // dialog window background color resource
            window?.setBackgroundDrawable(ColorDrawable(requireContext().getColor(R.color.clear_data_popup_background)))
        }

        // Collects view-model events while the lifecycle is at least CREATED, so the dismissal
        // below still happens when the popup is not in the foreground.
        this.repeatOnLifecycleState(Lifecycle.State.CREATED) {
            viewModelLazy.events.collect { event ->
                if (event == ClearDataPopupEvent.DismissDialog) {
                    dismissAllowingStateLoss()      // hide and dismiss fragment, also after the state was saved
                }
            }
        }

        val context = requireContext()
        return ComposeView(context).apply {
            // Composition is disposed when the view tree's lifecycle is destroyed rather than on
            // window detach, so the screen lives exactly as long as the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                BallyTheme {
                    ClearDataPopupScreen(viewModelLazy.viewModelRef)
                }
            }
        }
    }
}
