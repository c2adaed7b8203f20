// Stand-in for the APS SDK's adapter metrics sender (not served): there is no APS metrics service to send to, so nothing is sent.
package analytics;

public final class AdEventLogger {
    private AdEventLogger() {
    }

    public static void send(Object context, Object metricsBuilder) {
    }
}
