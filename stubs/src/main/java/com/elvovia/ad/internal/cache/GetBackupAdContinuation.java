// Stand-in for the video-ad SDK's com.elvovia.ad.internal.cache.GetBackupAdContinuation (not served): the media config update that CacheDataSourceFactory reads.
package com.elvovia.ad.internal.cache;

import com.elvovia.ad.internal.media_config.MediaConfig;

public class GetBackupAdContinuation {
    public MediaConfig mediaConfig;
}
