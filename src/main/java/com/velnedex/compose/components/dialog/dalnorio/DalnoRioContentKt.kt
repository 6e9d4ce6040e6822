/*
 * Lays out a vertical block: two centred rows, each pairing a string-resource title with an
 * optional bold value, separated by a thin divider and followed by an optional centred message.
 * DalnoRioContent is the entry point. It places SessionInfoTable and then MessageText inside one
 * Column, and that Column supplies the ColumnScope that MessageText needs. Every value comes from
 * the parameters or from MaterialTheme and AppTheme, so no state is kept between recompositions.
 */
package com.velnedex.compose.components.dialog.dalnorio

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velnedex.compose.R
import com.velnedex.compose.theme.AppTheme
import androidx.compose.ui.text.AnnotatedString as annotatedStringOf

/**
 * Draws nothing when message is null. The ColumnScope receiver is what makes the align modifier
 * available, so this can only be called inside a Column.
 */
@Composable
fun ColumnScope.MessageText(message: String?) {
    message?.let { msg ->
        Text(
            text = annotatedStringOf(msg),
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally),
            color = MaterialTheme.colors.secondary,
            lineHeight = 18.sp,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.subtitle1,
        )
    }
}
/**
 * A null value leaves its row showing only the title. The bottom padding separates the table from
 * the message that DalnoRioContent places after it.
 */
@Composable
fun SessionInfoTable(loginTime: String?, sessionTime: String?) {
    Column(
        Modifier
            .fillMaxWidth()
            .padding(bottom = AppTheme.spacingLarge),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Arrangement.Center centres the title and value together as one group, with no space
        // forced between them.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = stringResource(R.string.messaging_layers_login_time_title),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.subtitle1.copy(color = MaterialTheme.colors.secondary)
            )
            // When loginTime is null the value Text is skipped, but the title above still renders.
            loginTime?.let {
                Text(
                    text = it,
                    style = MaterialTheme.typography.subtitle1.copy(
                        color = MaterialTheme.colors.secondary,
                        fontWeight = FontWeight.Bold
                    ),
                    textAlign = TextAlign.Center
                )
            }
        }
        // The divider is drawn on every call, even when both values are null.
        Divider(modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = AppTheme.spacingMedium),
            color = MaterialTheme.colors.secondaryVariant,
            thickness = 1.dp
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = stringResource(R.string.messaging_layers_session_time_title),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.subtitle1.copy(color = MaterialTheme.colors.secondary)
            )
            // Same rule as the login row: a null sessionTime leaves only the title.
            sessionTime?.let {
                Text(
                    text = it,
                    style = MaterialTheme.typography.subtitle1.copy(
                        color = MaterialTheme.colors.secondary,
                        fontWeight = FontWeight.Bold
                    ),
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

@Composable
internal fun DalnoRioContent(loginTime: String?, sessionTime: String?, message: String?) {

    Column(
        Modifier
            .padding(bottom = AppTheme.spacingLarge),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Order matters only visually: the table always sits above the message.
        SessionInfoTable(loginTime, sessionTime)
        MessageText(message)
    }
}
