// Stand-in for Smaato's com.smaato.sdk.nativead.viewmodel.NativeAdViewModel (not served): only the members that smaato/nativead use; none does any work.
package com.smaato.sdk.nativead.viewmodel;

public class NativeAdViewModel {
    public NativeAdRepository nativeAdRepository;
    public Object omViewabilityTracker;
    public final java.lang.ref.WeakReference<com.smaato.sdk.nativead.NativeAdRenderer> nativeAdRendererRef = new java.lang.ref.WeakReference<>(null);

    public static void g(com.smaato.sdk.nativead.viewmodel.NativeAdViewModel a0, Throwable a1) {
    }

    public static void h(com.smaato.sdk.nativead.viewmodel.NativeAdViewModel a0, com.smaato.sdk.core.mvvm.model.AdResponse a1) {
    }


    public void stopTTLTimer() {
    }

    public static class NativeAdRepository {
        public void stopOMTracking(Object tracker) {
        }
    }
}
