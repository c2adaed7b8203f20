// Stand-in for APS's custom metrics event aps.metrics.CustomEvent (not served): only the constructor that app/metrics calls.
package aps.metrics;

import org.json.JSONObject;

public class CustomEvent {
    public CustomEvent(String name, String value, JSONObject extras) {
    }
}
