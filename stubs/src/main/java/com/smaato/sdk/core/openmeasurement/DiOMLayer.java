// Stand-in for Smaato's com.smaato.sdk.core.openmeasurement.DiOMLayer (not served): only the members that evtetec use; none does any work.
package com.smaato.sdk.core.openmeasurement;

public class DiOMLayer {
    public static void b(com.smaato.sdk.core.di.DiRegistry a0, com.smaato.sdk.core.openmeasurement.ViewabilityPlugin a1) {
    }
}
