/*
 * Holds the arguments of one ButtonGroupHeaderComponent call in an object that is itself a
 * composable lambda, so the call can be handed on and run later with the same values.
 */
package com.velnedex.ballybet.ui.features.main.view.common.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.velnedex.ballybet.ui.features.main.view.common.NavHeaderView
import uievents.LoginState
import navigation.FeatureNavigator

// Re-runs ButtonGroupHeaderComponent with the arguments it was first called with.
internal class ButtonGroupHeaderComponentContent(
    private val modifier: Modifier,
    private val headerState: LoginState,
    private val actionListener: NavHeaderView.NavHeaderActionListener?,
    private val featureNavigator: FeatureNavigator,
    private val label: String?,
    private val isLoggedIn: Boolean,
    private val showSoldaVan: Boolean,
    private val spacing: Float
): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Arguments go by position, so reordering same-typed parameters such as isLoggedIn and
        // showSoldaVan would still compile and mix the values up.
        ButtonGroupHeaderComponent(modifier, headerState, actionListener, featureNavigator, label, isLoggedIn, showSoldaVan, spacing)
    }
}
