package validation2

import model.SwitchOption

/**
 * A group of switches stored under one field key.
 */
interface SwitcherFieldState {
    val fieldKey: String
    val options: List<SwitchOption>
}
