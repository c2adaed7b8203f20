package kotlin.jvm.internal

/** Merged helper: rounds a float to the nearest Int (half up), as the packed-pair converters need. */
public object n_2 {
    @JvmStatic
    public fun S(value: Float): Int = Math.round(value)

    /** Ktor's logger of the given name (the client plugins' loggers). */
    @JvmStatic
    public fun c(name: String): org.slf4j.Logger = io.ktor.util.logging.KtorSimpleLogger(name)
}
