// Stand-in for Smaato's com.smaato.sdk.interstitial.view.f_2 (not served): only the members that evtetec use; none does any work.
package com.smaato.sdk.interstitial.view;

public class f_2 {
    public com.smaato.sdk.core.mvvm.view.SmaatoSdkViewDelegate a;
}
