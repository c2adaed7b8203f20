// Stand-in for APS's payload serializer json.JsonSerializer (not served): serializes nothing, since no APS metrics are ever sent here.
package json;

import aps.metrics.MetricsPayload;

import org.json.JSONObject;

public class JsonSerializer {
    public JsonSerializer(MetricsPayload payload) {
    }

    public JSONObject serialize() {
        return new JSONObject();
    }
}
