/*
 * Pairs a value with a key path and a per-frame value function.
 */
package animation

import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieFrameInfo as FrameInfo

class PropertyEntry<T>(
    val value: T?,
    val keyPath: KeyPath,
    val callback: (FrameInfo<T>) -> T?,
)
