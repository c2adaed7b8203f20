// Stand-in for Smaato's SDK (not served by any registry): the MRAID presenter's two-string step that
// app.nativead.BiConsumerAdapter calls; no ad is ever shown.
package com.smaato.sdk.richmedia.mraid.presenter;

public class MraidPresenterImpl {
    public static void d(MraidPresenterImpl presenter, String first, String second) {
    }


    public static void k(com.smaato.sdk.core.util.Whatever a0, com.smaato.sdk.core.util.fi.Consumer a1) {
    }

    public OrientationManager orientationManager;
    public com.smaato.sdk.core.util.fi.BiConsumer expandCallback;
    public com.smaato.sdk.core.util.fi.Consumer resizeCallback;
    public com.smaato.sdk.richmedia.mraid.dataprovider.MraidJsProperties mraidJsProperties;
}
