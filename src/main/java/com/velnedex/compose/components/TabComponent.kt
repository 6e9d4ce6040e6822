/*
 * Draws a horizontal segmented tab bar from a list of TabState values. TabComponent builds a
 * rounded, bordered row and places one Tab per state in list order, and each Tab reads the state's
 * active flag to choose its colors and calls onClick when tapped. Neither composable holds state,
 * so the highlight only moves when the TabState values change.
 */
package com.velnedex.compose.components

import app.menu.TabState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import com.velnedex.compose.theme.AppTheme

/**
 * An active tab gets a primary fill with onPrimary text, and an inactive one stays transparent
 * with primary text.
 */
@Composable
fun Tab(state: TabState, modifier: Modifier) {
    Column(
        modifier
            .fillMaxWidth()
            .clickable { state.onClick() }
            .background(
                if (state.active) MaterialTheme.colors.primary
                else Color.Transparent
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Tab has no fixed height, so this vertical padding sets it.
        Text(text = state.title,
            Modifier.padding(
                vertical = AppTheme.spacing),
            color = if (state.active) MaterialTheme.colors.onPrimary
            else MaterialTheme.colors.primary
        )
    }
}

/**
 * The clip uses the same corner radius as the border, so a filled active tab stays inside the
 * rounded corners. An empty list draws only the bordered row.
 */
@Composable
fun TabComponent(modifier: Modifier, stateList: ArrayList<TabState>) =
    Row(
        modifier
            .fillMaxWidth()
            .padding(horizontal = AppTheme.spacing)
            .background(Color.Transparent)
            .clip(RoundedCornerShape(AppTheme.spacing))
            .border(
                BorderStroke(AppTheme.borderWidth, MaterialTheme.colors.primary),
                RoundedCornerShape(AppTheme.spacing)
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        stateList.forEach {
            // Equal weights split the width evenly, so three tabs get a third each.
            Tab(state = it, modifier = Modifier.weight(1f))
        }
    }
