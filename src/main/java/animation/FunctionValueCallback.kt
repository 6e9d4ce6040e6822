/*
 * Adapts a plain function into a Lottie value callback; each frame's value is whatever that
 * function returns.
 */
package animation

import com.airbnb.lottie.value.LottieFrameInfo as FrameInfo
import com.airbnb.lottie.value.LottieValueCallback as ValueCallback

class FunctionValueCallback(private val callback: (FrameInfo<Any>) -> Any) :
    ValueCallback<Any>() {
    override fun getValue(frameInfo: FrameInfo<Any>): Any {
        return callback(frameInfo)
    }
}
