// Stand-in for BidMachine's io.bidmachine.ads.networks.adaptiverendering.j_2 (not served): only the members that comparators use; none does any work.
package io.bidmachine.ads.networks.adaptiverendering;

public class j_2 {
    public static int i(io.bidmachine.protobuf.rendering.Rendering.Phase a0, io.bidmachine.protobuf.rendering.Rendering.Phase a1) {
        return 0;
    }
}
