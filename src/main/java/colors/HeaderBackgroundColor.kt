package colors

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import com.velnedex.compose.theme.ballyColors

/** The background of the side menu's header: the theme's primary colour. */
@Composable
@ReadOnlyComposable
fun headerBackgroundColor(): Color = ballyColors.material.primary
