package com.velnedex.compose.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.menu.MenuData
import com.velnedex.compose.theme.AppTheme
import styles.Elevations

/**
 * The menu of single choices (the source form of the compiled `SingleSelectMenuKt`, which stays out): the title
 * above a bordered, elevated card holding one clickable row and divider per item; a click reports that item's
 * onClickEvent.
 */
@Composable
fun SingleSelectMenu(
    singleSelectMenuData: MenuData.SingleSelectMenuData,
    clickEvent: (eventTrigger: String) -> Unit,
) {
    val verticalSpacing = AppTheme.verticalSpacing
    Column(Modifier.fillMaxWidth().padding(horizontal = AppTheme.horizontalSpacing, vertical = verticalSpacing)) {
        Text(
            text = stringResource(singleSelectMenuData.title),
            modifier = Modifier.padding(vertical = verticalSpacing),
            style = MaterialTheme.typography.subtitle2,
        )
        Card(
            shape = RoundedCornerShape(verticalSpacing),
            border = BorderStroke(1.dp, Color.LightGray),
            elevation = Elevations.card,
        ) {
            Column(Modifier.fillMaxWidth()) {
                singleSelectMenuData.singleSelectItemList.forEach { item ->
                    Text(
                        text = stringResource(item.title),
                        modifier = Modifier.fillMaxWidth().padding(horizontal = AppTheme.horizontalSpacing)
                            .clickable { clickEvent(item.onClickEvent) },
                        style = MaterialTheme.typography.body1,
                    )
                    Divider(Modifier.fillMaxWidth())
                }
            }
        }
    }
}
