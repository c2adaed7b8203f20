/*
 * Mutable builder for a custom metrics event: callers set name, value and extras, then build wraps
 * them in payload layers, serializes them and returns the event as JSON under the type, which
 * defaults to custom.
 */
package app.metrics;

import aps.metrics.CustomEvent;
import aps.metrics.CustomEventWrapper;
import aps.metrics.MetricsEvent;
import aps.metrics.MetricsPayload;

import json.JsonSerializer;

import logging.Logger;

import org.json.JSONObject;

public final class CustomMetricsBuilder {

    public String type = "custom";
    public String name;
    public String value;
    public JSONObject extras;

    public CustomMetricsBuilder() {}

    public final JSONObject build() {
        String categoryName;
        String eventName;
        try {
            JSONObject json;
            eventName = this.name;
            categoryName = this.type;
            // Without a name nothing is built and null is returned; a runtime error during
            // serialization is logged and also gives null.
            if (eventName != null) {
                json = new JsonSerializer(new MetricsPayload(new CustomEventWrapper(new CustomEvent(eventName, this.value, this.extras)))).serialize();
                return new MetricsEvent(categoryName, eventName, json).toJson();
            }

        } catch (RuntimeException e) {
            Logger.log(1, 1, "Error builing the custom metrics object from builder",
                    e);
        }
        return null;
    }
}
