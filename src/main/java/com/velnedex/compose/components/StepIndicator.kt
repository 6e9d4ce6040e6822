/*
 * Draws a two-step progress indicator using ConstraintLayout. Step one is a filled circle, a 4dp
 * bar joins it to step two, and step two is an outlined circle labelled "2". The `step` argument
 * sets one colour shared by the first circle and the bar. It also decides whether the first circle
 * shows "1" or a done icon. Only `step == 0` is handled specially, and the second circle looks the
 * same for every value.
 */
package com.velnedex.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.velnedex.compose.R
import com.velnedex.compose.theme.ballyColors

object StepIndicator {

    @Composable
    fun Content(
        step: Int,
        modifier: Modifier
    ) {
        // Any value other than 0 (1, -1 or 7) selects the tertiary colour. The first step and the
        // bar both use this value, so they always change colour together.
        val indicator = if (step == 0) MaterialTheme.colors.onPrimary else ballyColors.tertiary

        ConstraintLayout(
            modifier = modifier
        ) {
            // The refs are created before any child, so the divider can link to `secondStep`,
            // which is declared after it.
            val (firstStep, divider, secondStep) = createRefs()

            // A 14dp corner radius on a 28dp square is half its side, which turns the background
            // into a full circle.
            Column(
                modifier = Modifier
                    .background(color = indicator, shape = RoundedCornerShape(14.dp))
                    .width(28.dp)
                    .height(28.dp)
                    .constrainAs(firstStep) {
                        start.linkTo(parent.start)
                        centerVerticallyTo(parent)
                    },
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The first step shows its number while it is current, otherwise an icon
                if (step == 0) {
                    Text(
                        text = "1",
                        color = ballyColors.onPrimaryAlt,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                } else {
                    // The done icon is drawn at 16x12dp with the same tint as the "1" text, so it
                    // fits inside the 28dp circle.
                    Icon(
                        painter = painterResource(R.drawable.ic_step_done),
                        contentDescription = "",
                        modifier = Modifier.size(16.dp, 12.dp),
                        tint = ballyColors.onPrimaryAlt
                    )
                }
            }

            Divider(
                modifier = Modifier.constrainAs(divider) {
                    start.linkTo(firstStep.end, 10.dp)
                    centerVerticallyTo(parent)
                    end.linkTo(secondStep.start, 10.dp)
                    // The divider's width is the space left between the two circles after both
                    // 10dp margins. For example, a 200dp-wide layout gives 200 - 28 - 28 - 10 - 10
                    // = 124dp.
                    width = Dimension.fillToConstraints
                },
                color = indicator,
                thickness = 4.dp
            )

            // This circle has a border but no background fill, so it always appears as an outline
            // whatever `step` is.
            Column(
                modifier = Modifier
                    .border(2.dp, ballyColors.material.onPrimary, RoundedCornerShape(14.dp))
                    .wrapContentSize()
                    .width(28.dp)
                    .height(28.dp)
                    .constrainAs(secondStep) {
                        end.linkTo(parent.end)
                        centerVerticallyTo(parent)
                    },
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // No colour is given, so the label takes the default text colour from its
                // surroundings.
                Text(
                    text = "2",
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
