// Stand-in for Smaato's com.smaato.sdk.interstitial.view.i_2 (not served): only the members that evtetec use; none does any work.
package com.smaato.sdk.interstitial.view;

public class i_2 {
    public static void a(com.smaato.sdk.interstitial.view.i_2 a0, com.smaato.sdk.core.util.fi.Consumer a1) {
    }
}
