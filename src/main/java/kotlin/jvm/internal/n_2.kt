package kotlin.jvm.internal

/** Merged helper: rounds a float to the nearest Int (half up), as the packed-pair converters need. */
public object n_2 {
    @JvmStatic
    public fun S(value: Float): Int = Math.round(value)
}
