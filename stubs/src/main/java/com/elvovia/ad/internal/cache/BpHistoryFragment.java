// Stand-in for the video-ad SDK's com.elvovia.ad.internal.cache.BpHistoryFragment (not served): the media config listener that CacheDataSourceFactory implements.
package com.elvovia.ad.internal.cache;

public interface BpHistoryFragment {
    void applyMediaConfig(GetBackupAdContinuation update);
}
