// Stand-in for BidMachine's io.bidmachine.media3.datasource.cache.CacheSpan (not served): only the members that comparators use; none does any work.
package io.bidmachine.media3.datasource.cache;

public class CacheSpan {
}
