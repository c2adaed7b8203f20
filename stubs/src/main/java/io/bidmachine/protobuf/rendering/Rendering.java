// Stand-in for BidMachine's io.bidmachine.protobuf.rendering.Rendering (not served): only the members that comparators use; none does any work.
package io.bidmachine.protobuf.rendering;

public class Rendering {
    public static class Phase {
    }
}
