package fieldstate

import androidx.compose.runtime.MutableState

/**
 * A form field that holds an input value.
 */
interface ValueField<T> {
    val input: MutableState<T>
}
