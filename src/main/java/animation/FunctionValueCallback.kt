package animation

import values.FrameInfo
import values.ValueCallback

class FunctionValueCallback(private val callback: (FrameInfo<Any>) -> Any) :
    ValueCallback<Any>() {
    override fun compute(frameInfo: FrameInfo<Any>): Any {
        return callback(frameInfo)
    }
}
