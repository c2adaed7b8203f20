// Stand-in for BidMachine's io.bidmachine.media3.common.Format (not served): only the members that app/callbacks2, comparators use; none does any work.
package io.bidmachine.media3.common;

public class Format {
}
