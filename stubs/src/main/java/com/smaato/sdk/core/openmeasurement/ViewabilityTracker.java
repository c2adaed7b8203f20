// Stand-in for Smaato's com.smaato.sdk.core.openmeasurement.ViewabilityTracker (not served): only the members that com/smaato/sdk/banner/view uses; none does any work.
package com.smaato.sdk.core.openmeasurement;

public interface ViewabilityTracker {
    void trackImpression();

    void trackLoaded();
}
