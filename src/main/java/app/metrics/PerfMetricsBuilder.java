/*
 * Accumulates performance funnel data in one PerfMetrics instance and turns it into a JSON event.
 * adapterStarted and adapterEnded share a lazily created AdapterEvent, so either may come first
 * without losing the other's fields. build picks a short event type from the first non-null event
 * slot and serializes the whole record.
 */
package app.metrics;

import aps.metrics.AdapterEvent;
import aps.metrics.EventResult;
import aps.metrics.MetricsEvent;
import aps.metrics.MetricsPayload;
import aps.metrics.PerfMetrics;

import json.JsonSerializer;

import logging.Logger;

import org.json.JSONObject;

public final class PerfMetricsBuilder {

    public final PerfMetrics builder;

    public PerfMetricsBuilder() {
        this.builder = new PerfMetrics();
    }

    public final void adapterEnded(EventResult result, long endTime) {
        PerfMetrics metrics = this.builder;
        AdapterEvent adapterEvent = metrics.adapterEvent;
        if (adapterEvent == null) {
            adapterEvent = new AdapterEvent();
        }
        metrics.adapterEvent = adapterEvent;
        // Calling adapterEnded again overwrites the earlier result and end time.
        adapterEvent.result3 = result;
        adapterEvent.endTime = endTime;
    }

    public final void adapterStarted(long startTime) {
        PerfMetrics metrics = this.builder;
        AdapterEvent adapterEvent = metrics.adapterEvent;
        if (adapterEvent == null) {
            adapterEvent = new AdapterEvent();
        }
        metrics.adapterEvent = adapterEvent;
        adapterEvent.startTime = startTime;
    }

    public final void setInfo(String info) {
        // Null info is ignored, keeping any earlier value rather than clearing it.
        if (info != null) {
            this.builder.info = info;
        }
    }

    public final JSONObject build() {
        PerfMetrics builder = this.builder;
        JSONObject json = null;
        try {
            JsonSerializer transformer = new JsonSerializer(new MetricsPayload(builder));
            // Stays empty when no event slot is set, so the event is still built, with an empty
            // type.
            String transformedEventType = "";
            // Checks run in a fixed order, so with both fe and adapter events set the type is fe;
            // with only the adapter event, as after adapterStarted alone, it is ae.
            if (builder.feEvent != null) {
                transformedEventType = "fe";
            } else if (builder.adapterEvent != null) {
                transformedEventType = "ae";
            } else if (builder.ceEvent != null) {
                transformedEventType = "ce";
            } else if (builder.beEvent != null) {
                transformedEventType = "be";
            } else if (builder.ieEvent != null) {
                transformedEventType = "ie";
            } else if (builder.vceEvent != null) {
                transformedEventType = "vce";
            }
            MetricsEvent event = new MetricsEvent("funnel", transformedEventType, transformer.serialize());
            json = event.toJson();
        } catch (RuntimeException e) {
            // On a runtime failure the error is logged and build returns null.
            Logger.log(1, 1, "Error building the perf metrics object from builder", e);
        }

        return json;
    }
}
