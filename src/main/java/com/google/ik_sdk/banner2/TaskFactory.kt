/*
 * A factory function object that creates a new ServiceImpl each time it is invoked.
 */
package com.google.ik_sdk.banner2

import com.google.ik_sdk.ads4.ServiceImpl

internal object TaskFactory : () -> ServiceImpl {
    override fun invoke(): ServiceImpl {
        return ServiceImpl()
    }
}
