// Stand-in for APS's aps.metrics.MetricsPayload (not served): only the constructors that app/metrics calls.
package aps.metrics;

public class MetricsPayload {
    public MetricsPayload(PerfMetrics metrics) {
    }

    public MetricsPayload(CustomEventWrapper wrapper) {
    }
}
