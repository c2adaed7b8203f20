// Stand-in for Smaato's com.smaato.sdk.core.openmeasurement.ViewabilityPlugin (not served): only the members that evtetec use; none does any work.
package com.smaato.sdk.core.openmeasurement;

public class ViewabilityPlugin {
}
