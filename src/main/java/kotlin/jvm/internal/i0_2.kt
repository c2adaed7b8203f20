package kotlin.jvm.internal

/** Merged helper: a lambda's captured object, read and written through [b] (as Ref.ObjectRef's element). */
public class i0_2 {
    @JvmField
    public var b: Any? = null
}
