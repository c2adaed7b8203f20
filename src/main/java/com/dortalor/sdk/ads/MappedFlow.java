package com.dortalor.sdk.ads;

import uj.k_2;
import uj.l_2;

/**
 * Flow that wraps every downstream collector in a MappingFlowCollector bound to key.
 */
public final class MappedFlow implements k_2 {
    public final h3.d_2 key;
    public final k_2 upstream;

    public MappedFlow(k_2 upstream, h3.d_2 key) {
        this.upstream = upstream;
        this.key = key;
    }

    @Override
    public final Object collect(l_2 collector, zi.d_2 continuation) {
        Object collect = upstream.collect(new MappingFlowCollector(collector, key), continuation);
        // A suspension marker is passed through unchanged; any other result collapses to the unit
        // value.
        return collect == aj.a_2.COROUTINE_SUSPENDED ? collect : vi.w_2.a;
    }
}
