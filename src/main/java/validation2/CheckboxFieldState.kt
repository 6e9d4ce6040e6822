package validation2

import fieldstate.ErrorField
import fieldstate.ValueField

/**
 * A checkbox field whose ticked state is validated.
 */
interface CheckboxFieldState : ValueField<Boolean>, ErrorField
