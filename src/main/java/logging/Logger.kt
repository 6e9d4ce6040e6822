/*
 * Logging front end that fans each call out to registered trees. Logger's shortcuts delegate to
 * Forest, whose leveled methods loop over treeArray and call the same method on each tree. Inside
 * a tree, the alias methods reduce to error, debugMessage or errorMessage, which call prepareLog
 * to build the text for that tree's write. Forest reads only treeArray, so while it holds its
 * default empty array, calls do nothing.
 */
package logging

import java.io.PrintWriter
import java.io.StringWriter

object Logger {

    val forest = Forest
    val trees = ArrayList<LogTree>()

    /**
     * Volatile, so a newly assigned array is visible to every thread; each Forest loop reads it
     * once per pass.
     */
    @Volatile var treeArray: Array<LogTree> = arrayOf()

    object Forest : LogTree() {
        override fun write(message: String) {
            // Forest never formats text itself: any path that reaches prepareLog on Forest with
            // printable content throws here, so each leveled method must keep its forwarding
            // override.
            throw AssertionError()
        }

        override fun logUnlevelled(e: NoSuchElementException?) {
            // Trees are called in array order, and a tree that throws stops delivery to the trees
            // after it.
            for (tree in treeArray) {
                tree.logUnlevelled(e)
            }
        }

        override fun error(e: Throwable?) {
            for (tree in treeArray) {
                tree.error(e)
            }
        }

        override fun warnPaymentCheck(vararg args: Any?) {
            for (tree in treeArray) {
                tree.warnPaymentCheck(*args)
            }
        }

        override fun debug(e: Exception?) {
            for (tree in treeArray) {
                tree.debug(e)
            }
        }

        override fun debugWithException(e: RuntimeException?, message: String?, vararg args: Any?) {
            for (tree in treeArray) {
                tree.debugWithException(e, message, *args)
            }
        }

        override fun debugMessage(message: String?, vararg args: Any?) {
            for (tree in treeArray) {
                tree.debugMessage(message, *args)
            }
        }

        override fun errorWithException(e: RuntimeException?, message: String?, vararg args: Any?) {
            for (tree in treeArray) {
                tree.errorWithException(e, message, *args)
            }
        }

        override fun errorMessage(message: String?, vararg args: Any?) {
            for (tree in treeArray) {
                tree.errorMessage(message, *args)
            }
        }
    }

    fun log(message: String?) = forest.log(message)

    fun log(t: Throwable?) = forest.log(t)

    fun debug(message: String?) = forest.debug(message)

    fun debugMessage(message: String?, vararg args: Any?) = forest.debugMessage(message, *args)

    fun d(message: String?) = forest.d(message)

    fun i(msg: String?) = forest.i(msg)

    fun info(message: String?) = forest.info(message)

    fun e(message: String?) = forest.e(message)

    fun e(t: Throwable?) = forest.e(t)

    fun error(message: String?) = forest.error(message)

    fun error(t: Throwable?) = forest.error(t)

    fun errorMessage(message: String?, vararg args: Any?) = forest.errorMessage(message, *args)

    fun exception(t: Throwable?) = forest.exception(t)

    fun logError(t: Throwable?, message: String? = null) = forest.logError(t, message)

    fun logException(t: Throwable?, message: String? = null) = forest.logException(t, message)

    /**
     * Subclasses supply write and may override the leveled methods; the aliases below are final
     * and always route through those methods.
     */
    abstract class LogTree {
        val threadTag = ThreadLocal<String>()

        abstract fun write(message: String)

        open fun logUnlevelled(e: NoSuchElementException?){
            prepareLog(0, e, null)
        }

        open fun error(e: Throwable?){
            prepareLog(6, e, null)
        }

        open fun warnPaymentCheck(vararg args:Any?){
            prepareLog(5, null, "GPAY - isReadyToPay failed", *args)
        }

        open fun debug(e: Exception?){
            prepareLog(3, e, null)
        }

        open fun debugWithException(e: RuntimeException?, message: String?, vararg args:Any?){
            prepareLog(3, e, message, *args)
        }

        open fun debugMessage(message: String?, vararg args:Any?){
            prepareLog(3, null, message, *args)
        }

        open fun errorWithException(e: RuntimeException?, message: String?, vararg args:Any?){
            prepareLog(6, e, message, *args)
        }

        open fun errorMessage(message: String?, vararg args:Any?){
            prepareLog(6, null, message, *args)
        }

        fun log(message: String?) = debugMessage(message)

        fun log(t: Throwable?) = error(t)

        fun logMessage(message: String?) = debugMessage(message)

        fun debug(message: String?) = debugMessage(message)

        fun d(message: String?) = debugMessage(message)

        fun i(msg: String?) = debugMessage(msg)

        fun info(message: String?) = debugMessage(message)

        fun warn(message: String?) = debugMessage(message)

        fun warn(t: Throwable?) = error(t)

        fun e(message: String?) = errorMessage(message)

        fun e(t: Throwable?) = error(t)

        fun e(message: String?, t: Throwable?) = logError(t, message)

        fun error(message: String?) = errorMessage(message)

        fun exception(t: Throwable?) = error(t)

        // Makes two separate writes, the message first and then the stack trace; with a null
        // message only the trace is written, and with a null throwable only the message.
        fun logError(t: Throwable?, message: String? = null) {
            errorMessage(message)
            error(t)
        }

        fun logException(t: Throwable?, message: String? = null) = logError(t, message)

        // The priority is not passed on to the sink.
        fun prepareLog(priority: Int, t: Throwable?, message: String?, vararg args: Any?) {
            // Any tag set on this thread is dropped before the text is built.
            if (threadTag.get() != null) {
                threadTag.remove()
            }
            val text: String
            // Null and empty messages take the same path: only the stack trace is written, or
            // nothing when there is no throwable.
            if (message != null && message.length != 0) {
                var formatted: String = message
                // Only messages with args go through String.format, so a lone percent sign with no
                // args is written unchanged; "id=%d" with 5 gives "id=5".
                if (args.isNotEmpty()) {
                    formatted = formatted.format(*args)
                }
                if (t != null) {
                    // Example: message "failed" with an exception gives "failed", a newline, then
                    // the full printed stack trace.
                    formatted = formatted + "\n" + stackTraceText(t)
                }
                text = formatted
            } else {
                if (t == null) {
                    return
                }
                text = stackTraceText(t)
            }
            write(text)
        }

        private fun stackTraceText(t: Throwable): String {
            val sw = StringWriter(256)
            val pw = PrintWriter(sw, false)
            t.printStackTrace(pw)
            // The PrintWriter has no auto-flush, so flushing before reading the buffer ensures all
            // of the printed trace is present.
            pw.flush()
            return sw.toString()
        }
    }

}
