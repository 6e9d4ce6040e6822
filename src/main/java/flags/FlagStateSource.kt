package flags

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A shown/hidden state with its visibility and a stream of events.
 */
interface FlagStateSource {
    val events: MutableSharedFlow<Unit>

    val visible: MutableStateFlow<Boolean>

    val active: MutableStateFlow<Boolean>

    suspend fun emitEvent()

    fun show()

    fun setVisible(value: Boolean)

    fun hide()
}
