package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.graphics.vector.ImageVector

/** The close (cross) icon of the screens' close buttons: Material's filled close icon. */
val closeIcon: ImageVector get() = Icons.Filled.Close
