/*
 * Keeps flag UI state in flows. show and hide toggle active, and setVisible sets visible on its
 * own. emitEvent emits on a shared flow with no replay, so subscribers that arrive later never see
 * earlier events.
 */
package app.flags

import flags.FlagStateSource
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

class FlagStateHolder : FlagStateSource {
    override val events = MutableSharedFlow<Unit>()
    override val visible = MutableStateFlow(false)
    override val active = MutableStateFlow(false)

    override suspend fun emitEvent() {
        events.emit(Unit)
    }

    override fun show() {
        active.value = true
    }

    override fun setVisible(value: Boolean) {
        visible.value = value
    }

    override fun hide() {
        active.value = false
    }
}
