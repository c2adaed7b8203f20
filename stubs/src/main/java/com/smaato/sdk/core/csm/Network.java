// Stand-in for Smaato's com.smaato.sdk.core.csm.Network (not served): only the members that comparators use; none does any work.
package com.smaato.sdk.core.csm;

public class Network {
}
