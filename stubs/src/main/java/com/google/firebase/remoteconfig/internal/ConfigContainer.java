// Stand-in for Firebase Remote Config's config holder (not served): the configs as one JSON object.
package com.google.firebase.remoteconfig.internal;

import java.util.HashMap;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only the configs, while the library's container also carries a fetch time.
 */
public class ConfigContainer {
    private final JSONObject configs;

    private ConfigContainer(JSONObject configs) {
        this.configs = configs;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public JSONObject getConfigs() {
        return configs;
    }

    public static class Builder {
        private final Map<String, String> configs = new HashMap<>();

        public Builder replaceConfigsWith(Map<String, String> values) {
            configs.clear();
            configs.putAll(values);
            return this;
        }

        public ConfigContainer build() throws JSONException {
            return new ConfigContainer(new JSONObject(configs));
        }
    }
}
