/*
 * Holds a process-wide HandlerDispatcher built on an async Handler for the main looper, and leaves
 * it null if building it throws.
 */
package ui.choreographer

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.android.HandlerDispatcher

object MainThreadChoreographer {

    @Volatile
    private var choreographer: HandlerDispatcher? = null

    init {
        choreographer = runCatching {
            HandlerChoreographer(createAsyncHandler(Looper.getMainLooper()))
        }.getOrNull()
    }

    // Calls Handler.createAsync through reflection.
    fun createAsyncHandler(looper: Looper): Handler {
        val createAsyncMethod = Handler::class.java.getDeclaredMethod(
            "createAsync",
            Looper::class.java
        )
        // createAsync is static, so it is invoked with a null receiver.
        return createAsyncMethod(null, looper) as Handler
    }
}
