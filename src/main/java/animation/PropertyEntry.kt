package animation

import keypath.KeyPath
import values.FrameInfo

class PropertyEntry<T>(
    val value: T?,
    val keyPath: KeyPath,
    val callback: (FrameInfo<T>) -> T?,
)
