// Stand-in for Smaato's com.smaato.sdk.core.remoteconfig.global.GenericConfigProvider (not served): only the members that smaato/di use; none does any work.
package com.smaato.sdk.core.remoteconfig.global;

public class GenericConfigProvider {
    public Configuration getConfiguration() {
        return new Configuration();
    }

    public static class Configuration {
        public ConfigUrls getConfigUrls() {
            return new ConfigUrls();
        }
    }

    public static class ConfigUrls {
        public String getSomaUrl() {
            return null;
        }
    }
}
