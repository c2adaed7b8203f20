// Stand-in for BidMachine's io.bidmachine.utils.lazy.LazyValue (not served): only the members that io/bidmachine use; none does any work.
package io.bidmachine.utils.lazy;

public interface LazyValue {
    Object get();
}
