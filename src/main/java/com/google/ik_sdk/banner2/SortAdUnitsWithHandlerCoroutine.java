/*
 * Turns a list of IKAdapterDto into a flat list of (network, priority, ad unit) triples and sorts
 * it, running as a one-shot coroutine body. It matches SortAdUnitsCoroutine except that the order
 * comes from AdPriorityHandlerFunction wrapping AdEntryComparator. invoke creates a fresh instance
 * and runs invokeSuspend straight away, so nothing waits.
 */
package com.google.ik_sdk.banner2;

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import app.ui.core.StringFormatter;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SortAdUnitsWithHandlerCoroutine extends SuspendLambda
        implements Function2<Object, Object, Object> {

    /**
     * The adapters walked on each run. Every element must be an IKAdapterDto, or the loop's cast
     * throws.
     */
    public final List adUnits;

    public SortAdUnitsWithHandlerCoroutine(List adUnits,
                                           Continuation continuation) {

        super(2, continuation);
        this.adUnits = adUnits;
    }

    // Flattens every adapter's ad units into (network, priority, unit) triples and sorts them.
    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons COROUTINE_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The result list starts from StringFormatter.toArrayList of the incoming value, and the
        // new triples are added to it.
        ArrayList entries = StringFormatter.toArrayList(result);

        IKAdUnitDto itAdUnit;
        List adapters = adUnits;
        Iterator adapterIterator = adapters.iterator();

        Iterable adData;

        while (adapterIterator.hasNext()) {

            IKAdapterDto itAd = (IKAdapterDto)adapterIterator.next();
            adData = itAd.getAdData();
            // Adapters with null ad data are skipped. An empty ad data list also adds nothing.
            if (adData == null) {
                continue;
            }

            Iterator unitIterator = adData.iterator();

            while(unitIterator.hasNext()) {

                itAdUnit = (IKAdUnitDto)unitIterator.next();
                // Every unit of one adapter gets that adapter's network and priority. A missing
                // network becomes the empty string and a missing priority becomes 0, so such units
                // still sort, with priority 0.
                String adNetwork = itAd.getAdNetwork();
                if (adNetwork == null)
                    adNetwork = "";

                Integer showPriority = itAd.getShowPriority();
                int priority = showPriority != null ? showPriority.intValue() : 0;
                Integer boxedPriority = priority;

                Triple entry = new Triple(adNetwork, boxedPriority, itAdUnit);
                entries.add(entry);
            }
        }

        Comparator comparator = new AdEntryComparator();
        // sortedWith copies the entries into a new sorted list. AdPriorityHandlerFunction decides
        // the order, using AdEntryComparator.
        List sorted = CollectionsKt.sortedWith(entries, (Comparator)(new AdPriorityHandlerFunction(comparator)));
        return sorted;
    }

    @Override
    public final Continuation create(Object value,
                                     Continuation $completion) {
        // A new instance over the same adUnits. The value argument is not used.
        return (Continuation)(new SortAdUnitsWithHandlerCoroutine(adUnits, $completion));
    }

    @Override
    public final Object invoke(Object p1,
                               Object p2) {
        // Runs synchronously with Unit as the input. A p1 that is not a CoroutineScope fails the
        // cast.
        return ((SortAdUnitsWithHandlerCoroutine)create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }
}
