// Stand-in for APS's aps.metrics.MetricsEvent (not served): only the members that app/metrics calls; its JSON form is empty, since no APS metrics are ever sent here.
package aps.metrics;

import org.json.JSONObject;

public class MetricsEvent {
    public MetricsEvent(String category, String name, JSONObject data) {
    }

    public JSONObject toJson() {
        return new JSONObject();
    }
}
