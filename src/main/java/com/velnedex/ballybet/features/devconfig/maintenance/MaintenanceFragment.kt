/*
 * Hosts the maintenance screen as a Compose view wrapped in the app theme, and hands its view
 * model and the host activity to the layout. It also shows a toast with any "key" string passed in
 * the fragment arguments.
 */
package com.velnedex.ballybet.features.devconfig.maintenance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.storage.KeyValueStorage
import logout.LogoutUseCase
import app.callback.PushTokenHandler
import app.scheduling.WorkScheduler
import toast.ToastHelper
import com.velnedex.compose.theme.BallyTheme
import com.velnedex.ballybet.features.devconfig.maintenance.views.MaintenanceConstraintLayout

@AndroidEntryPoint
class MaintenanceFragment : Hilt_MaintenanceFragment() {

    @Inject
    lateinit var navigator: KeyValueStorage

    @Inject
    lateinit var preferences: WorkScheduler

    @Inject
    lateinit var analytics: PushTokenHandler

    @Inject
    lateinit var logoutUseCase: LogoutUseCase

    /**
     * Scoped to this fragment and created lazily on first access, which here happens inside the
     * composition.
     */
    private val viewModel: MaintenanceViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A ComposeView stands in for an inflated XML layout, and the themed content is supplied
        // through setContent.
        return ComposeView(requireContext()).apply {
            setContent {
                BallyTheme {
                    MaintenanceConstraintLayout(viewModel, requireActivity())
                }
            }
        }
    }


    /**
     * The toast appears each time the view is created, for example again after returning from the
     * back stack, because the arguments persist.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Shows the "key" argument, if one was passed
        arguments?.getString("key")?.let { nfKey ->
            ToastHelper.show(requireContext(), "Received $nfKey")
        }
    }
}
