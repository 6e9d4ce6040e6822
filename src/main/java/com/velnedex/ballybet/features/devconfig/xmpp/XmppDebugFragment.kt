/*
 * Shows the XMPP debug screen in a ComposeView, passing it the fragment's ViewModel and its host
 * activity.
 */
package com.velnedex.ballybet.features.devconfig.xmpp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class XmppDebugFragment : Hilt_XmppDebugFragment() {

    /**
     * The ViewModel is created on first access and kept across configuration changes for this
     * fragment.
     */
    private val viewModel by viewModels<XmppViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            XmppDebugScreen(viewModel, activity)
        }
    }
}
