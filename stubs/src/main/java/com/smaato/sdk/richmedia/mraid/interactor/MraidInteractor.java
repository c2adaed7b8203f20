// Stand-in for Smaato's com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor (not served): only the members that evtetec use; none does any work.
package com.smaato.sdk.richmedia.mraid.interactor;

public class MraidInteractor {
    public static void D(com.smaato.sdk.richmedia.mraid.dataprovider.MraidLocationProperties a0, com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor.Callback a1) {
    }

    public static void E(com.smaato.sdk.richmedia.mraid.dataprovider.MraidAudioVolumeLevel a0, com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor.Callback a1) {
    }

    public static void a(com.smaato.sdk.richmedia.mraid.dataprovider.PlacementType a0, com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor.Callback a1) {
    }

    public static void c(com.smaato.sdk.richmedia.mraid.dataprovider.MraidAppOrientation a0, com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor.Callback a1) {
    }

    public static void f(com.smaato.sdk.richmedia.mraid.dataprovider.MraidOrientationProperties a0, com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor.Callback a1) {
    }

    public static void w(com.smaato.sdk.richmedia.mraid.dataprovider.MraidExposureProperties a0, com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor.Callback a1) {
    }

    public static void z(com.smaato.sdk.richmedia.mraid.dataprovider.MraidStateMachineFactory.State a0, com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor.Callback a1) {
    }

    public static class Callback {
    }
}
