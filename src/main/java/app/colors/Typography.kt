/*
 * Builds a Material Typography from four font families and stores those families in top-level
 * vars, which the Composable extension functions below read to derive variant styles.
 * defaultTypography is built once, when the file is initialized, from the starting fonts.
 * createDefaultTypography rebuilds from whichever fonts the last createTypography call stored.
 * getCondensedTitle, getClickable and getClickablePopup take their font from those vars rather
 * than from the receiver, so they follow the most recent createTypography call, not the Typography
 * they are called on.
 */
package app.colors

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp
import graphics.ColorDefaults
import com.velnedex.ballybet.R

// Current font families; replaced whenever createTypography is called.
var boldFont: FontFamily = FontFamily(Font(resId = R.font.roboto_bold))
var regularFont: FontFamily = FontFamily(Font(resId = R.font.roboto_regular))
var extraCondensedFont: FontFamily = FontFamily(Font(resId = R.font.ralewayregular))
var condensedBoldFont: FontFamily = FontFamily(Font(resId = R.font.oswaldbold))

/**
 * Declared after the four vars so they are initialized first; createTypography assigns them their
 * same values again here.
 */
val defaultTypography = createTypography(
    bold = boldFont,
    regular = regularFont,
    extraCondensed = extraCondensedFont,
    condensedBold = condensedBoldFont
)


fun createTypography(
    bold: FontFamily,
    regular: FontFamily,
    extraCondensed: FontFamily,
    condensedBold: FontFamily
): Typography {
    // These assignments run before the Typography is built, so the stored fonts change even if a
    // caller discards the result; condensedBold is only stored, since no style in the result uses
    // it.
    boldFont = bold
    regularFont = regular
    extraCondensedFont = extraCondensed
    condensedBoldFont = condensedBold
    return Typography(
        defaultFontFamily = regular,
        h1 = TextStyle(
            fontWeight = FontWeight.Normal,
            fontSize = 60.sp,
            fontFamily = bold,
        ),
        h2 = TextStyle(
            fontWeight = FontWeight.Bold,
            fontSize = 32.sp,
            fontFamily = bold,
        ),
        h3 = TextStyle(
            fontWeight = FontWeight.Bold,
            fontSize = 24.sp,
            fontFamily = bold,
        ),
        h4 = TextStyle(
            fontWeight = FontWeight.Bold,
            fontSize = 32.sp,
            fontFamily = extraCondensed,
        ),
        h5 = TextStyle(
            fontWeight = FontWeight.Normal,
            fontSize = 18.sp,
            fontFamily = bold,
        ),
        h6 = TextStyle(
            fontWeight = FontWeight.Bold,
            fontSize = 14.sp,
            fontFamily = regular,
            textDecoration = TextDecoration.Underline
        ),
        subtitle1 = TextStyle(
            fontSize = 16.sp,
            fontFamily = regular,
            fontWeight = FontWeight.Normal
        ),
        subtitle2 = TextStyle(
            fontSize = 14.sp,
            fontFamily = regular,
            fontWeight = FontWeight.Bold
        ),
        body1 = TextStyle(
            fontSize = 14.sp,
            fontFamily = regular,
            fontWeight = FontWeight.Normal
        ),
        body2 = TextStyle(
            fontSize = 14.sp,
            fontFamily = regular,
            fontWeight = FontWeight.Bold
        ),
        caption = TextStyle(
            fontSize = 14.sp,
            fontFamily = regular,
            fontWeight = FontWeight.Normal
        ),
        button = TextStyle(
            fontWeight = FontWeight.Normal,
            fontSize = 20.sp,
            fontFamily = bold,
        )
    )
}

/**
 * Passes the current vars back in, so it reproduces the last set of fonts given to
 * createTypography.
 */
fun createDefaultTypography() = createTypography(
    bold = boldFont,
    regular = regularFont,
    extraCondensed = extraCondensedFont,
    condensedBold = condensedBoldFont
)

@Composable
fun Typography.getBody1Small(): TextStyle = body1
    .copy(
        fontSize = 12.sp
    )

/**
 * Starts from h4 (Bold, 32sp, extraCondensed), swaps in condensedBoldFont and sets 28sp, keeping
 * the Bold weight.
 */
@Composable
fun Typography.getCondensedTitle(): TextStyle = h4
    .copy(
        fontFamily = condensedBoldFont,
        fontSize = 28.sp
    )

@Composable
fun Typography.getH5Title(): TextStyle = h5
    .copy(
        fontSize = 24.sp
    )

/**
 * h6 is underlined, Bold and uses the regular family at 14sp; the copy keeps all of those and only
 * raises the size to 16sp.
 */
@Composable
fun Typography.getUnderlinedButton(): TextStyle = h6
    .copy(
        fontSize = 16.sp
    )

@Composable
fun Typography.getDialogButton(): TextStyle = button
    .copy(
        fontSize = 18.sp
    )

@Composable
fun Typography.getClickable(): TextStyle = TextStyle(
    color = ColorDefaults.clickableText,
    fontSize = 14.sp,
    fontWeight = FontWeight.Normal,
    fontFamily = regularFont,
)

/**
 * Must run in composition because it reads MaterialTheme.colors.primary, so the color follows the
 * enclosing theme.
 */
@Composable
fun Typography.getClickablePopup(): TextStyle = TextStyle(
    color = MaterialTheme.colors.primary,
    fontSize = 14.sp,
    fontWeight = FontWeight.Normal,
    fontFamily = regularFont,
)
