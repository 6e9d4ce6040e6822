package dimens

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Spacing of the registration form's fields and titles. */
object RegistrationDimens {
    /** Space above and below a field. */
    val fieldVerticalPadding: Dp = 8.dp

    /** Space above a title or subtitle. */
    val titleTopPadding: Dp = 16.dp

    /** Inner padding of a text field that is focused or shows an error. */
    val activeFieldPadding: Dp = 12.dp

    /** Inner padding of a text field otherwise. */
    val fieldPadding: Dp = 8.dp
}

/** Space above and below a field, as [RegistrationDimens.fieldVerticalPadding]. */
val fieldVerticalSpacing: Dp = RegistrationDimens.fieldVerticalPadding
