/*
 * Compose modifier node that calls onFocusChanged only when a focus event's state differs from the
 * last one stored.
 */
package ui.focus

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusEventModifierNode
import androidx.compose.ui.focus.FocusState

class FocusStateObserverNode(
  var onFocusChanged: (FocusState) -> Unit
) : Modifier.Node(), FocusEventModifierNode {
  var focusState: FocusState? = null

  override fun onFocusEvent(s: FocusState) {
    // The first event always passes, since focusState starts as null.
    if (focusState != s) {
      focusState = s
      onFocusChanged(s)
    }
  }
}
