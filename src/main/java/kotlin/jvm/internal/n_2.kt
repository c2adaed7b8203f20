package kotlin.jvm.internal

/** Merged helper: rounds a float to the nearest Int (half up), as the packed-pair converters need. */
public object n_2 {
    @JvmStatic
    public fun S(value: Float): Int = Math.round(value)

    /** Ktor's logger of the given name (the client plugins' loggers). */
    @JvmStatic
    public fun c(name: String): org.slf4j.Logger = io.ktor.util.logging.KtorSimpleLogger(name)

    /** Throws when a platform call's result that is declared non-null is null. */
    @JvmStatic
    public fun o(value: Any?, expression: String?) {
        Intrinsics.checkNotNullExpressionValue(value, expression)
    }

    /** Throws when a parameter declared non-null is null. */
    @JvmStatic
    public fun p(value: Any?, name: String?) {
        Intrinsics.checkNotNullParameter(value, name)
    }

    /** The message of the exception thrown for a null parameter [name]. */
    @JvmStatic
    public fun v(name: String?): String = "Parameter specified as non-null is null: parameter $name"

    /** Drops the frames up to the last one of [className] from [error]'s stack trace. */
    @JvmStatic
    public fun U(className: String, error: Throwable) {
        val trace = error.stackTrace
        val last = trace.indexOfLast { it.className == className }
        error.stackTrace = trace.copyOfRange(last + 1, trace.size)
    }
}
