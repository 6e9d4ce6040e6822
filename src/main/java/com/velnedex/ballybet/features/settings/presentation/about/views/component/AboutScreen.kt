/*
 * Renders the about content as a top-aligned column: a full-width divider, then the version name
 * and version code as label/value rows. The rows take their values from the passed state.
 * AboutScreen sets the layout and top spacing, and AboutText only resolves the label resources.
 */
package com.velnedex.ballybet.features.settings.presentation.about.views.component

import about.AboutScreenState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.velnedex.ballybet.R
import com.velnedex.compose.components.CustomTextRow
import com.velnedex.compose.theme.Dimens

@Composable
internal fun AboutScreen(state: AboutScreenState) {
    Column(
        Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        //Divider
        Divider(modifier = Modifier.fillMaxWidth(fraction = 1f))
        // The padding comes after fillMaxWidth, so the rows keep the full width and start one
        // spacing step below the divider.
        AboutText(
            modifier = Modifier
                .fillMaxWidth(fraction = 1f).padding(top = Dimens.spacing4),
            aboutScreenState = state
        )

    }
}

@Composable
private fun AboutText(modifier: Modifier, aboutScreenState: AboutScreenState) {
    Column(modifier) {
        // Each row centers its label and value horizontally and vertically; the label string is
        // resolved from resources on each composition.
        CustomTextRow(
            stringResource(R.string.features_settings_presentation_about_views_version_name_label),
            aboutScreenState.name,
            Arrangement.Center,
            Alignment.CenterVertically
        )
        CustomTextRow(
            stringResource(R.string.features_settings_presentation_about_views_version_code_label),
            aboutScreenState.code,
            Arrangement.Center,
            Alignment.CenterVertically
        )
    }
}
