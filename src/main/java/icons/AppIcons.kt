package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.ui.graphics.vector.ImageVector

/** The app's vector icons. */
object AppIcons {
    val iconDown: ImageVector get() = Icons.Filled.KeyboardArrowDown
}
