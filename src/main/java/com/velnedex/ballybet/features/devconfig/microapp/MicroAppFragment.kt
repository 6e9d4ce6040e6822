/*
 * Shows a developer list of micro apps and opens the chosen one in a web view. The fragment builds
 * a ComposeView whose content is a scrolling list. The list has one row for each MicroAppDevItems
 * constant. Tapping a row hands that item's deeplink to the injected FeatureNavigator. Hilt must
 * inject the navigator before any tap, so the fragment is an @AndroidEntryPoint.
 */
package com.velnedex.ballybet.features.devconfig.microapp

import navigation.FeatureNavigator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.intl.LocaleList
import com.velnedex.compose.theme.BallyTheme
import com.velnedex.compose.theme.Spacing
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MicroAppFragment : Hilt_MicroAppFragment() {

    /**
     * Hilt sets this when the fragment attaches, so it is ready before any row can be tapped.
     */
    @Inject
    lateinit var navigator: FeatureNavigator

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            BallyTheme {
                LazyColumn(
                    modifier = Modifier.fillMaxHeight(1f)
                ) {
                    // values() keeps the enum's declaration order, so rows appear in that order,
                    // one per constant.
                    items(MicroAppDevItems.values()) {
                        Box(modifier = Modifier.clickable {
                            // The context is read when the row is tapped, not when the row is
                            // composed; the third argument is always false for every item.
                            navigator.navigateToWebView(requireContext(), it.deeplink, false)
                        }) {
                            // Only the first character changes, using the first locale of the
                            // current list; for example a title of "casino" shows as "Casino".
                            Text(
                                text = it.title.capitalize(LocaleList.current[0]),
                                modifier = Modifier.padding(Spacing.m),
                                style = MaterialTheme.typography.subtitle1,
                            )
                            Divider(
                                color = Color.LightGray
                            )
                        }
                    }
                }
            }
        }
    }
}
