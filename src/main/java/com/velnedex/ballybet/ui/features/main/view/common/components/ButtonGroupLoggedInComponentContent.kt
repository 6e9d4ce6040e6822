/*
 * Captures one set of ButtonGroupLoggedInComponent arguments as a composable lambda object that
 * can be stored and invoked later.
 */
package com.velnedex.ballybet.ui.features.main.view.common.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.velnedex.ballybet.ui.features.main.view.common.NavHeaderView
import navigation.FeatureNavigator

// Re-runs ButtonGroupLoggedInComponent with the arguments it was first called with.
internal class ButtonGroupLoggedInComponentContent(
    private val modifier: Modifier,
    private val actionListener: NavHeaderView.NavHeaderActionListener?,
    private val featureNavigator: FeatureNavigator,
    private val uppercase: Boolean,
    private val label: String,
    private val secondaryLabel: String,
    private val isLoggedIn: Boolean,
    private val showDevGear: Boolean,
    private val spacing: Float
): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Forwarding is positional, and label and secondaryLabel share a type, as do the three
        // Booleans, so the property order must match the callee's parameters or values swap
        // without a compile error.
        ButtonGroupLoggedInComponent(modifier, actionListener, featureNavigator, uppercase, label, secondaryLabel, isLoggedIn, showDevGear, spacing)
    }
}
