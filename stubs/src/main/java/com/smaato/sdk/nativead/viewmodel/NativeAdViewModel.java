// Stand-in for Smaato's com.smaato.sdk.nativead.viewmodel.NativeAdViewModel (not served): only the members that smaato/nativead use; none does any work.
package com.smaato.sdk.nativead.viewmodel;

public class NativeAdViewModel {
    public static void g(com.smaato.sdk.nativead.viewmodel.NativeAdViewModel a0, Throwable a1) {
    }

    public static void h(com.smaato.sdk.nativead.viewmodel.NativeAdViewModel a0, com.smaato.sdk.core.mvvm.model.AdResponse a1) {
    }
}
