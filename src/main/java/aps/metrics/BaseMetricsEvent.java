/*
 * Abstract metrics event that exposes a name, a success flag and a JSON form; the timestamp is
 * wall-clock milliseconds taken at construction.
 */
package aps.metrics;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseMetricsEvent {

    public abstract String getEventName();

    public final long timestamp;

    public BaseMetricsEvent() {
        this.timestamp = System.currentTimeMillis();
    }

    public abstract boolean isSuccess();

    public abstract JSONObject toJson() throws JSONException;
}
