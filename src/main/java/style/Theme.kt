package style

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle

/** The text styles of form fields (`Theme.typographies.bodyPrimary`), from MaterialTheme's typography. */
object Theme {
    val typographies: Typographies
        @Composable @ReadOnlyComposable get() = Typographies(MaterialTheme.typography)

    class Typographies(typography: androidx.compose.material.Typography) {
        val bodyPrimary: TextStyle = typography.subtitle1
        val bodyMedium: TextStyle = typography.body2
        val label: TextStyle = typography.caption
    }
}
