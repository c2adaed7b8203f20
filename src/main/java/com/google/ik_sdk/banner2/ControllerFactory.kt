/*
 * A factory function object that builds a new AdFactoryImpl each time it is invoked.
 */
package com.google.ik_sdk.banner2

import com.google.ik_sdk.ads2.AdFactoryImpl

internal object ControllerFactory : () -> AdFactoryImpl {
    override fun invoke(): AdFactoryImpl {
        return AdFactoryImpl()
    }
}
