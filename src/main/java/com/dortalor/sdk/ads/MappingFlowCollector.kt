package com.dortalor.sdk.ads

import kotlinx.coroutines.flow.FlowCollector

/**
 * Downstream collector of a mapped flow: emits the entry stored under [transform] in each upstream item.
 */
internal class MappingFlowCollector(
    private val flowCollector: FlowCollector<Any?>,
    private val transform: h3.d_2
) : FlowCollector<h3.f_2> {

    override suspend fun emit(data: h3.f_2) {
        val transformedData = data.a(transform)
        flowCollector.emit(transformedData)
    }
}
