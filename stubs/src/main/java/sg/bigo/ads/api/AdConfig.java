// Stand-in for the Bigo Ads SDK's start config (not served): the app id Bigo starts with.
package sg.bigo.ads.api;

public final class AdConfig {
    private final String appId;

    private AdConfig(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }

    public static final class Builder {
        private String appId;

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public AdConfig build() {
            return new AdConfig(appId);
        }
    }
}
