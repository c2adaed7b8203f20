/*
 * A Flow that, when collected, collects upstream through a MappingFlowCollector built from the
 * downstream collector and the preference key.
 */
package com.dortalor.sdk.ads;

import androidx.datastore.preferences.core.Preferences;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class MappedFlow implements Flow {
    public final Preferences.Key key;
    public final Flow upstream;

    public MappedFlow(Flow upstream, Preferences.Key key) {
        this.upstream = upstream;
        this.key = key;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object collect = upstream.collect(new MappingFlowCollector(collector, key), continuation);
        // A COROUTINE_SUSPENDED result is passed on so that the caller suspends, and any other
        // result means upstream finished, which is reported as Unit.
        return collect == aj.a_2.COROUTINE_SUSPENDED ? collect : kotlin.Unit.INSTANCE;
    }
}
