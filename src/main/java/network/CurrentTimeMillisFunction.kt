package network

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.l_2

/**
 * A function reference to System.currentTimeMillis; each invoke reads the clock again and returns
 * a boxed Long.
 */
object CurrentTimeMillisFunction :
    l_2(0, System::class.java, "currentTimeMillis", "currentTimeMillis()J", 0),
    Function0<Any?> {
    override fun invoke(): Any {
        return System.currentTimeMillis()
    }
}
