/*
 * Builds the message for a null parameter, and trims a throwable's stack trace so that it starts
 * just below the last frame of a given class.
 */
package kotlin.jvm.internal

/** The message and the stack trace of the exception that a failed null check throws. */
public object n_2 {
    /** The message of the exception thrown for a null parameter [name]. */
    @JvmStatic
    public fun v(name: String?): String = "Parameter specified as non-null is null: parameter $name"

    /** Drops the frames up to the last one of [className] from [error]'s stack trace. */
    @JvmStatic
    public fun U(className: String, error: Throwable) {
        val trace = error.stackTrace
        val last = trace.indexOfLast { it.className == className }
        // If no frame matches, indexOfLast gives -1, so the range starts at 0 and the whole trace
        // is kept. For example, frames [A, C, C, B] with class C leave [B].
        error.stackTrace = trace.copyOfRange(last + 1, trace.size)
    }
}
