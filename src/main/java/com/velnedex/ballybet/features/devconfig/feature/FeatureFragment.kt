/*
 * Shows a scrollable Compose list of every feature set exposed by the injected Sdk, with a heading
 * per set and a switch per feature. Toggling a switch sends the new value to the sdk and also
 * merges it into a map kept in KeyValueStorage under "local_feature_switching", keyed by the
 * feature's string form. A button pinned to the bottom deletes that stored map in one call and
 * shows a toast. The button is enabled only while the key exists. Storage is not observed, so the
 * switch handler and the button each re-read storage.contains after writing to refresh that state.
 */
package com.velnedex.ballybet.features.devconfig.feature

import sdk.Sdk
import app.storage.KeyValueStorage
import toast.ToastHelper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.unit.dp
import com.velnedex.ballybet.R
import com.velnedex.compose.components.buttons.defaults.PrimaryButton
import com.velnedex.compose.theme.AppTheme
import com.velnedex.compose.theme.BallyTheme
import dagger.hilt.android.AndroidEntryPoint
import androidx.compose.ui.graphics.Color
import javax.inject.Inject

@AndroidEntryPoint
class FeatureFragment : Hilt_FeatureFragment() {

    /**
     * Supplies the feature sets that build the list and receives every switch change. Hilt injects
     * it before the view is created.
     */
    @Inject
    lateinit var sdk: Sdk

    /**
     * Holds the override map under the "local_feature_switching" key. Every read, write and
     * existence check in this screen goes through that one key.
     */
    @Inject
    lateinit var storage: KeyValueStorage

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is built in code as a ComposeView rather than inflated, so the whole screen is
        // defined in the setContent block.
        return ComposeView(requireContext()).apply {
            setContent {
                BallyTheme {
                    // Starts as true when overrides were saved earlier. remember keeps it across
                    // recompositions, but it only changes when the handlers below reassign it
                    // after touching storage.
                    val localFeatureSwitching = remember {
                        mutableStateOf(
                            storage.contains("local_feature_switching")
                        )
                    }

                    LazyColumn(modifier = Modifier.fillMaxSize()) {
                        // The item count and each lookup read sdk.featureSets by index at
                        // composition time, so each index maps to one feature set and its heading
                        // and switch rows.
                        items(sdk.featureSets.size) {
                            val featureSet = sdk.featureSets[it]

                            Text(
                                modifier = Modifier.padding(AppTheme.paddingSmall),
                                text = featureSet.name.capitalize(LocaleList.current[0]),
                                style = MaterialTheme.typography.body1
                            )

                            // Each feature becomes a pair: first is the feature identifier and
                            // second is its current enabled flag, which seeds the switch.
                            featureSet.features.toList().forEach { feature ->
                                val currentValue = remember { mutableStateOf(feature.second) }
                                Row(
                                    verticalAlignment = Alignment.CenterVertically,
                                    horizontalArrangement = Arrangement.SpaceBetween,
                                    modifier = Modifier
                                        .fillMaxWidth(1f)
                                        .padding(AppTheme.paddingMedium)
                                ) {
                                    // This label text is also the key written into the stored
                                    // override map.
                                    Text(text = feature.first.toString())

                                    // On change, the handler updates the local state, then the
                                    // sdk, then reads the stored map and copies it to a mutable
                                    // map, or starts an empty one if the key is absent. It sets
                                    // this feature's entry and writes the whole map back. For
                                    // example, stored {a=true} followed by switching b off gives
                                    // {a=true, b=false}. The contains check then enables the clear
                                    // button. Both track alphas are 0, so the track is drawn
                                    // transparent and only the thumb colour shows the state.
                                    Switch(
                                        colors = SwitchDefaults.colors(
                                            checkedThumbColor = Color.White,
                                            checkedTrackColor = Color.DarkGray,
                                            checkedTrackAlpha = 0f,
                                            uncheckedThumbColor = Color.LightGray,
                                            uncheckedTrackColor = Color.DarkGray,
                                            uncheckedTrackAlpha = 0f,
                                            disabledCheckedThumbColor = Color.White.copy(alpha = ContentAlpha.disabled),
                                            disabledCheckedTrackColor = Color.DarkGray.copy(alpha = ContentAlpha.disabled),
                                            disabledUncheckedThumbColor = Color.LightGray.copy(alpha = ContentAlpha.disabled),
                                            disabledUncheckedTrackColor = Color.DarkGray.copy(alpha = ContentAlpha.disabled)
                                        ),
                                        checked = currentValue.value,
                                        onCheckedChange = {
                                            currentValue.value = it
                                            sdk.setFeatureEnabled(
                                                featureSet = featureSet,
                                                feature = feature.first,
                                                enabled = it
                                            )

                                            val featureSwitching = storage.get<Map<String, Boolean>>(
                                                key = "local_feature_switching",
                                            )?.toMutableMap() ?: mutableMapOf()

                                            featureSwitching[feature.first.toString()] = it

                                            storage.put(
                                                value = featureSwitching,
                                                key = "local_feature_switching"
                                            )

                                            localFeatureSwitching.value = storage.contains(
                                                key = "local_feature_switching"
                                            )
                                        },
                                    )
                                }
                            }
                        }

                        // Leaves room for the button laid over the bottom of the list
                        item {
                            // The height is a fixed 56.dp and is not taken from the button's
                            // measured size.
                            Spacer(modifier = Modifier.height(56.dp))
                        }
                    }

                    // Declared after the list, filling the screen with BottomCenter alignment, so
                    // the button sits at the bottom edge over the list.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(AppTheme.paddingMedium),
                        contentAlignment = Alignment.BottomCenter
                    ) {
                        // Clicking removes every stored override at once, then re-checks the key,
                        // which disables the button, and confirms with a toast.
                        PrimaryButton(
                            text = stringResource(R.string.fragment_developer_config_clear_local_override),
                            enabled = localFeatureSwitching.value,
                            onClick = {
                                storage.remove("local_feature_switching")

                                localFeatureSwitching.value = storage.contains(
                                    key = "local_feature_switching"
                                )

                                ToastHelper.show(requireContext(), getString(R.string.fragment_developer_config_sdk_cleared))
                            }
                        )
                    }
                }
            }
        }
    }
}
