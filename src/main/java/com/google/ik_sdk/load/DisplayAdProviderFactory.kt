/*
 * Supplies a new PlaygapLazyAdapter on each call while PlaygapHelper reports the SDK available,
 * and null otherwise, so callers must handle its absence.
 */
package com.google.ik_sdk.load

import com.google.ik_sdk.playgap.PlaygapLazyAdapter
import com.google.ik_sdk.playgap.PlaygapHelper

object DisplayAdProviderFactory : () -> PlaygapLazyAdapter? {
    override fun invoke(): PlaygapLazyAdapter? {
        return if (PlaygapHelper.isSdkAvailable()) PlaygapLazyAdapter() else null
    }
}
