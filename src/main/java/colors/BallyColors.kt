package colors

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import com.velnedex.compose.theme.ballyColors

/** Colours of the header's texts, from the theme. */
object BallyColors {
    /** The wallet balance in the header: the theme's header balance colour. */
    val balance: Color
        @Composable
        @ReadOnlyComposable
        get() = ballyColors.headerBalanceColorException
}
