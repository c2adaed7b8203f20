/*
 * A zero-argument function object that returns System.currentTimeMillis(), boxed as Any, each time
 * it is invoked.
 */
package network

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

object CurrentTimeMillisFunction :
    FunctionReferenceImpl(0, System::class.java, "currentTimeMillis", "currentTimeMillis()J", 0),
    Function0<Any?> {
    override fun invoke(): Any {
        return System.currentTimeMillis()
    }
}
