// Stand-in for BidMachine's io.bidmachine.utils.BMError (not served): only the members that io/bidmachine use; none does any work.
package io.bidmachine.utils;

public class BMError {
}
