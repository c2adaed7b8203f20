// Stand-in for BidMachine's io.bidmachine.LazyTimestampFactory (not served): only the members that io/bidmachine use; none does any work.
package io.bidmachine;

public class LazyTimestampFactory {
    public static Object createValue(long a0) {
        return null;
    }
}
