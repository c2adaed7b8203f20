/*
 * Each upstream Preferences snapshot yields exactly one downstream emission, which suspends until
 * the downstream collector accepts it.
 */
package com.dortalor.sdk.ads

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * Downstream collector of a mapped flow: emits the entry stored under [transform] in each upstream item.
 */
internal class MappingFlowCollector(
    private val flowCollector: FlowCollector<Any?>,
    private val transform: Preferences.Key<*>
) : FlowCollector<Preferences> {

    override suspend fun emit(data: Preferences) {
        // A key absent from the snapshot yields null, and that null is still emitted downstream.
        val transformedData = data[transform]
        flowCollector.emit(transformedData)
    }
}
