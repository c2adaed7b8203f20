/*
 * Suspend lambda that flattens a list of adapter configs into (network name, show priority, ad
 * unit) triples and returns them sorted. The lambda runs straight through without suspending.
 * create builds a new instance over the same captured adapter list. invoke starts that instance
 * with Unit, and the sorted list comes back as the lambda's result.
 */
package com.google.ik_sdk.nativead;

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import app.ui.core.StringFormatter;
import kotlin.coroutines.Continuation;
import com.google.ik_sdk.banner2.AdEntryComparator;

public final class AdUnitCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List adapters;

    public AdUnitCollector(List list, Continuation continuation) {
        super(2, continuation);
        this.adapters = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AdUnitCollector(adapters, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((AdUnitCollector) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ArrayList list = StringFormatter.toArrayList(obj);
        // One (network, priority, unit) entry per ad unit of every adapter, then sorted
        for (IKAdapterDto adapter : (List<IKAdapterDto>) this.adapters) {
            Iterable adData = adapter.getAdData();
            // Adapters whose ad data is null add no entries and cause no failure.
            if (adData != null) {
                for (IKAdUnitDto adUnit : (Iterable<IKAdUnitDto>) adData) {
                    String adNetwork = adapter.getAdNetwork();
                    // A null network name is stored as an empty string, so the first element of
                    // every triple is non-null.
                    if (adNetwork == null) {
                        adNetwork = "";
                    }
                    // A null show priority counts as 0. An adapter with no priority and two ad
                    // units yields two triples, each with priority 0.
                    Integer showPriority = adapter.getShowPriority();
                    list.add(new Triple(adNetwork, new Integer(showPriority != null ? showPriority.intValue() : 0), adUnit));
                }
            }
        }
        // sortedWith returns a new list and leaves the built list unchanged. The order comes from
        // AdPriorityComparator wrapping an AdEntryComparator.
        return CollectionsKt.sortedWith(list, new AdPriorityComparator(new AdEntryComparator()));
    }
}
