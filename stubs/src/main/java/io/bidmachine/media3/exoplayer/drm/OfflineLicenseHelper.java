// Stand-in for BidMachine's io.bidmachine.media3.exoplayer.drm.OfflineLicenseHelper (not served): only the members that app/callbacks2 use; none does any work.
package io.bidmachine.media3.exoplayer.drm;

public class OfflineLicenseHelper {
    public static void b(io.bidmachine.media3.exoplayer.drm.OfflineLicenseHelper a0, int a1, Object a2, com.google.common.util.concurrent.SettableFuture a3, io.bidmachine.media3.common.Format a4) {
    }
}
