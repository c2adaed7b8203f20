// Stand-in for Smaato's com.smaato.sdk.core.mvvm.model.csm.CsmRemoteSource (not served): only the members that comparators use; none does any work.
package com.smaato.sdk.core.mvvm.model.csm;

public class CsmRemoteSource {
    public static int a(com.smaato.sdk.core.csm.Network a0, com.smaato.sdk.core.csm.Network a1) {
        return 0;
    }
}
