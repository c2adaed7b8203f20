// Stand-in for BidMachine's io.bidmachine.protobuf.Waterfall (not served): only the members that comparators use; none does any work.
package io.bidmachine.protobuf;

public class Waterfall {
    public static class Configuration {
        public static class AdUnit {
        }
    }
}
