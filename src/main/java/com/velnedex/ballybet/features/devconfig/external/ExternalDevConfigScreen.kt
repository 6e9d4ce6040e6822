/*
 * Lets a developer pick a website, then one of that website's environments, store the matching
 * environment, and restart the app. Nothing is drawn until the view model's state is Initialise.
 * Which menu is open and which entries are selected live in remembered Compose state, not in the
 * view model. Website names come from de-duplicating the environment list, and the environment
 * menu is rebuilt from the entries whose website matches the current selection.
 */
package com.velnedex.ballybet.features.devconfig.external

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.velnedex.ballybet.R
import com.velnedex.compose.components.DropMenu
import com.velnedex.compose.components.buttons.defaults.CustomButton
import com.velnedex.compose.theme.Dimens
import logging.Logger

private val screenPadding = 16.dp

@Composable
fun ExternalDevConfigScreen(viewModel: ExternalDevConfigViewModel = hiltViewModel()) {
    when (val uiState = viewModel.uiState.collectAsState().value) {
        is ExternalDevViewState.Initialise -> {
            val environments = uiState.environments
            val websiteExpanded = remember { mutableStateOf(false) }
            val environmentExpanded = remember { mutableStateOf(false) }
            // The selections use remember rather than rememberSaveable, so they go back to the
            // first entry when the activity is recreated.
            val selectedWebsiteIndex = remember { mutableStateOf(0) }
            val selectedEnvironmentIndex = remember { mutableStateOf(0) }

            // distinct keeps first-occurrence order. With environments for sites A, B, A the menu
            // shows A, B, and index 1 means B. Reading index 0 on first composition needs a
            // non-empty environment list.
            val websiteNames = environments.map { it.websiteName }.distinct()
            // This is recomputed on each recomposition, so picking a website at once narrows the
            // environment menu to entries with exactly that website name.
            val filtered = environments.filter { it.websiteName == websiteNames[selectedWebsiteIndex.value] }
            val environmentNames = filtered.map { it.name }

            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The clickable modifier opens the menu. Picking a website resets the environment
                // index to 0, because the old index may be past the end of the newly filtered,
                // shorter list.
                DropMenu(
                    title = stringResource(id = R.string.website_selection),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(screenPadding)
                        .clickable { websiteExpanded.value = true },
                    valuesList = websiteNames,
                    expanded = websiteExpanded.value,
                    selectedIndex = selectedWebsiteIndex.value,
                    onDismissRequest = { websiteExpanded.value = false },
                    onItemClick = { index ->
                        selectedWebsiteIndex.value = index
                        selectedEnvironmentIndex.value = 0
                        websiteExpanded.value = false
                    }
                )

                // Its values are the filtered names, so an index here is only meaningful together
                // with the current website index.
                DropMenu(
                    title = stringResource(id = R.string.environment_selection),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(screenPadding)
                        .clickable { environmentExpanded.value = true },
                    valuesList = environmentNames,
                    expanded = environmentExpanded.value,
                    selectedIndex = selectedEnvironmentIndex.value,
                    onDismissRequest = { environmentExpanded.value = false },
                    onItemClick = { index ->
                        selectedEnvironmentIndex.value = index
                        environmentExpanded.value = false
                    },
                )

                // On click, the chosen names are read back by index, for example website index 1
                // and environment index 0 give site B's first environment. The provider resolves
                // them to an Environment, which is stored under the key "environment" before
                // intentUtils restarts the app, so the write happens before the restart.
                CustomButton(
                    title = stringResource(id = R.string.launch_main_activity),
                    onClick = {
                        val selectedEnvironmentName = environmentNames[selectedEnvironmentIndex.value]
                        val websiteNamee = websiteNames[selectedWebsiteIndex.value]
                        Logger.d("STARTUP_DBG, saveEnvironment environmentName $selectedEnvironmentName // websiteName: $websiteNamee")
                        val environment = viewModel.supportedDebugEnvironmentsProvider.getEnvironment(websiteNamee, selectedEnvironmentName)
                        Logger.d("STARTUP_DBG, matchingEnvironment: $environment")
                        viewModel.storage.put(environment, "environment")
                        viewModel.intentUtils.restartApp(false)
                    }
                )
                Spacer(modifier = Modifier.height(Dimens.spacerHeight))
                Text(
                    text = stringResource(id = R.string.note_remember_to_relaunch),
                    modifier = Modifier.fillMaxWidth().padding(Dimens.textPadding),
                )
            }
        }
        // Empty renders nothing. It is only the value the flow is built with before the view
        // model's init replaces it.
        ExternalDevViewState.Empty -> {}
    }
}
