/*
 * Holds two composable lambdas for the progress stepper. One draws a bold check icon. The other
 * builds a preview registration screen from PreviewNavigationData, derives a NavigationState from
 * the configuration's navigation map, and passes it to RegistrationView with one field group.
 */
package com.velnedex.ballybet.features.registration.presentation.view.components.header

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.navigation7.NavigationState
import app.preview.RegistrationIds
import app.preview.navigation.PreviewNavigationData
import app.registration.config.NativeRegistrationConfiguration
import com.velnedex.ballybet.R
import i0.S_2

internal val ProgressStepperLambda = @Composable {
    // The icon's size comes from itemSpacing converted to dp.
    Icon(
        painter = painterResource(id = R.drawable.ic_check_regular_bold_24),
        contentDescription = null,
        modifier = Modifier.size(itemSpacing.dp),
        tint = S_2.e
    )
}
internal val ProgressStepperZeroLambda = @Composable {
    val navigationConfig = NativeRegistrationConfiguration(
        PreviewNavigationData.navigationMap,
        PreviewNavigationData.sections,
        PreviewNavigationData.screens,
        ""
    )
    // Only the navigation map reaches NavigationState. Sections and screens from the configuration
    // are not used further here.
    val navigationState = NavigationState(navigationConfig.navigationMap)
    val id = RegistrationIds.create()
    val id2 = RegistrationIds.create()
    // The first created object supplies the map key, and the second object becomes the value.
    RegistrationView(state = navigationState, fieldGroups = mapOf(id.id to id2))
}
