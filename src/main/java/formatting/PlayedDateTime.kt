package formatting

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.velnedex.ballybet.R

/**
 * The session reminder's body text: how long the member has played and, when given, the current
 * time.
 */
@Composable
fun formatPlayedDateTime(formattedElapsedTime: String, currentTime: String?): String =
    if (currentTime != null) {
        stringResource(R.string.session_reminder_played_time_now, formattedElapsedTime, currentTime)
    } else {
        stringResource(R.string.session_reminder_played_time, formattedElapsedTime)
    }
