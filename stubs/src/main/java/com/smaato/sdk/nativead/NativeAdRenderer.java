// Stand-in for Smaato's com.smaato.sdk.nativead.NativeAdRenderer (not served): only the members that evtetec, smaato/nativead use; none does any work.
package com.smaato.sdk.nativead;

public class NativeAdRenderer {
    public void onDestroyView() {
    }
}
