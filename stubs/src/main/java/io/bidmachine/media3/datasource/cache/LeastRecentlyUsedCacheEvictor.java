// Stand-in for BidMachine's io.bidmachine.media3.datasource.cache.LeastRecentlyUsedCacheEvictor (not served): only the members that comparators use; none does any work.
package io.bidmachine.media3.datasource.cache;

public class LeastRecentlyUsedCacheEvictor {
    /**
     * Always returns 0, where media3 orders spans by last touch time, then span order.
     */
    public static int a(io.bidmachine.media3.datasource.cache.CacheSpan a0, io.bidmachine.media3.datasource.cache.CacheSpan a1) {
        return 0;
    }
}
