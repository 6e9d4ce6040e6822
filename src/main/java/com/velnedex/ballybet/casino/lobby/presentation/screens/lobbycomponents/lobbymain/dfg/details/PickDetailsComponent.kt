/*
 * Draws a bordered card from a DfgGameEntity and reports back through JackpotSubscriptionInputs.
 * The card has a corner badge with the earned pick count, a draw row with the days left in the
 * month, a divider and a bottom row. The entity's shouldShowPlayButton flag picks the bottom row:
 * a clickable buy-ticket text that calls inputs.onGameClick, or a cost line built from
 * formattedTimeUntilEndOfDay. When that flag is false, CountDownTimerEffect also calls
 * inputs.onResume when the card enters composition and inputs.onPause when it leaves.
 */
package com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.lobbymain.dfg.details

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.velnedex.ballybet.R
import com.velnedex.compose.theme.AppTheme
import app.data.model.GameEntity
import app.lobby.presentation.JackpotSubscriptionInputs


@Composable
fun CountDownTimerEffect(inputs: JackpotSubscriptionInputs) {
    // The Unit key means onResume runs once each time this effect enters composition, not on every
    // recomposition; onPause runs once when it leaves.
    DisposableEffect(Unit) {
        inputs.onResume()

        onDispose {
            inputs.onPause()
        }
    }
}


/**
 * Shared by the divider and both borders in this file, so changing them restyles every part of the
 * card at once.
 */
val DividerThickness = 2.dp
val BorderWidth = 1.dp

@Composable
fun PickDetails(dfgGameEntity: GameEntity.DfgGameEntity, inputs: JackpotSubscriptionInputs) {

    // The effect is composed only while the cost line is shown. If shouldShowPlayButton becomes
    // true while the card is on screen, the effect leaves composition and onPause is called.
    if (!dfgGameEntity.shouldShowPlayButton) {
        CountDownTimerEffect(inputs = inputs)
    }
    // The surface colour fills the card and the onSurface colour draws its outline.
    val selectedItemColor = MaterialTheme.colors.surface
    val unselectedItemColor = MaterialTheme.colors.onSurface
    Box(
        Modifier
            .fillMaxWidth(1f)
            .background(
                color = selectedItemColor,
                shape = RectangleShape,
            )
            .border(
                border = BorderStroke(BorderWidth, unselectedItemColor),
                shape = RoundedCornerShape(AppTheme.spacing),
            ),
    ) {
        // Box lays its children out from the same top-left corner, so this badge and the Column
        // below overlap. The Column is drawn after the badge, so it is drawn on top.
        Surface(
            modifier = Modifier.align(Alignment.TopStart),
            shape = RoundedCornerShape(
                topStart = AppTheme.spacing,
                bottomEnd = AppTheme.spacing,
            ),
            border = BorderStroke(BorderWidth, MaterialTheme.colors.onSurface),
        ) {
            // Only counts above one take the plural string. For example, 3 picks use the plural
            // text, while 1 and 0 both use the singular text. Either way the number is passed as a
            // format argument.
            if (dfgGameEntity.mfgEarnedPicks > 1) {
                Text(
                    text = stringResource(R.string.bally_Ball_title_Numbers_Requested, dfgGameEntity.mfgEarnedPicks),
                    modifier = Modifier.padding(
                        horizontal = AppTheme.spacing,
                    ),
                    fontWeight = FontWeight.Bold,
                )
            } else {
                Text(
                    text = stringResource(R.string.bally_Ball_title_Number_Requested, dfgGameEntity.mfgEarnedPicks),
                    modifier = Modifier.padding(
                        horizontal = AppTheme.spacing,
                    ),
                    fontWeight = FontWeight.Bold,
                )
            }
        }

        Column {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = AppTheme.spacing),
            ) {
                Text(text = stringResource(R.string.bally_Roulette_title_Draw), fontWeight = FontWeight.Bold)
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column {
                    Text(
                        text = dfgGameEntity.daysLeftInCurrentMonth.toString(),
                        modifier = Modifier.padding(start = AppTheme.spacing),
                        fontWeight = FontWeight.Bold,
                    )
                    // Uses the same strictly-greater-than-one test as the badge. With 2 days left
                    // the plural word is shown; with 1 or 0 the singular word is shown under the
                    // number.
                    Text(
                        text = if (dfgGameEntity.daysLeftInCurrentMonth > 1)
                            stringResource(R.string.bally_dfg_drawn_rounds)
                        else stringResource(R.string.bally_dfg_drawn_round)
                    )
                }
                Text(
                    text = stringResource(R.string.bally_Ball_title_Numeric_sequence),
                    modifier = Modifier.padding(horizontal = AppTheme.textSpacing),
                    fontWeight = FontWeight.Bold,
                )
                // contentDescription is null, so accessibility services skip this image.
                Image(
                    painter = painterResource(id = R.drawable.ic_dfg_pick),
                    contentDescription = null,
                    contentScale = ContentScale.Fit,
                )
            }
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = AppTheme.spacing),
                color = MaterialTheme.colors.onSurface,
                thickness = DividerThickness,
            )

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = AppTheme.spacing),
            ) {
                // This flag is the same one that controls the countdown effect at the top of this
                // function, so the two rows stay in step.
                if (dfgGameEntity.shouldShowPlayButton) {
                    Text(
                        text = stringResource(R.string.buy_ticket),
                        modifier = Modifier.clickable {
                            // Passes the whole entity back with 0 as the second argument. The card
                            // does no other work on click.
                            inputs.onGameClick(dfgGameEntity, 0)
                        },
                        fontWeight = FontWeight.Bold,
                    )


                } else {
                    // formattedTimeUntilEndOfDay is inserted as-is into the cost string; no
                    // formatting happens here.
                    Text(
                        text = stringResource(R.string.bally_Ball_title_Cost, dfgGameEntity.formattedTimeUntilEndOfDay),
                        fontWeight = FontWeight.Bold,
                    )
                }
            }
        }
    }

}
