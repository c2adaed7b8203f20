/*
 * Holds one request-agent string. It is set once through the constructor and read directly as a
 * field.
 */
package adconfig;

/**
 * The settings of the SDK's AdMob query requests (ads.admob.AdRequestFactory): the request agent
 * that each request carries.
 */
public final class AdRequestConfig {
    public final String requestAgent;

    public AdRequestConfig(String requestAgent) {
        this.requestAgent = requestAgent;
    }
}
