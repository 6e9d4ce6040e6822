/*
 * Maps a jackpot identifier to its localized label inside a composable, matching fixed keys and
 * the values that GameThemeConstants.jackpotNames holds for three display names. Branches are
 * tested in order, so the first match wins.
 */
package ui.jackpot

import app.theme.GameThemeConstants
import com.velnedex.ballybet.R
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * Localization helper for Jackpot labels.
 *
 * Returns an empty string for jackpot names without a localized label.
 */
@Composable
fun localizeJackpotName(jackpotName: String): String {
    val jackpotNames = GameThemeConstants.jackpotNames
    return when (jackpotName) {
        "JACKPOTKING" -> stringResource(R.string.jackpot_king)
        "JACKPOTKING_REGAL" -> stringResource(R.string.jackpot_king_regal)
        "JACKPOTKING_ROYAL" -> stringResource(R.string.jackpot_king_royal)
        // These branches compare against map lookups; a missing key gives null, which never equals
        // the non-null jackpotName, so that branch is skipped.
        jackpotNames["Evening Jackpot"] -> stringResource(R.string.jackpot_evening)
        jackpotNames["Midnight Jackpot"] -> stringResource(R.string.jackpot_midnight)
        jackpotNames["Quick hit Jackpot"] -> stringResource(R.string.jackpot_quickhit)
        "LEGENDARY" -> stringResource(R.string.jackpot_legendary)
        "GRAND" -> stringResource(R.string.jackpot_grand)
        "MAJOR" -> stringResource(R.string.jackpot_major)
        "MINI" -> stringResource(R.string.jackpot_mini)
        else -> ""
    }
}
