/*
 * A no-argument function object whose result is whatever yj.a_2.c() returns, typed as Any?.
 */
package com.google.ik_sdk.loader

object DefaultProviderLambda : () -> Any? {
    override fun invoke(): Any? = yj.a_2.c()
}
