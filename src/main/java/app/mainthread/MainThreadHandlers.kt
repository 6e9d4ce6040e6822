/*
 * Builds, once when the object initializes, a coroutine dispatcher backed by an asynchronous
 * Handler on the main looper.
 */
package app.mainthread

import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerContext

object MainThreadHandlers {
    const val DEFAULT_FLAG = 0x00000000

    val mainCoroutineExecutor: MainHandlerDispatcher?

    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // If the reflective lookup or call throws, runCatching leaves the dispatcher null instead
        // of failing object initialization.
        mainCoroutineExecutor = runCatching {
            HandlerContext(createAsyncHandler(Looper.getMainLooper()))
        }.getOrNull()
    }

    // Handler.createAsync is looked up reflectively so the call links on every API level.
    fun createAsyncHandler(looper: Looper): Handler {
        // createAsync is static, so invoke receives null as its receiver.
        return Handler::class.java
            .getDeclaredMethod("createAsync", Looper::class.java)
            .invoke(null, looper) as Handler
    }
}
