package kotlin.jvm.internal

/** Merged helper: f0 is Kotlin's lazy (synchronized) over the given initializer. */
public object m_2 {
    @JvmStatic
    public fun <T> f0(initializer: () -> T): Lazy<T> = lazy(initializer)
}
