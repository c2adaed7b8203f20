// Stand-in for APS's aps.metrics.CustomEventWrapper (not served): only the constructor that app/metrics calls.
package aps.metrics;

public class CustomEventWrapper {
    public CustomEventWrapper(CustomEvent event) {
    }
}
