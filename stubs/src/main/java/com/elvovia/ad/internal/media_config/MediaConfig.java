// Stand-in for the video-ad SDK's com.elvovia.ad.internal.media_config.MediaConfig (not served): the media config whose cache size CacheDataSourceFactory reads.
package com.elvovia.ad.internal.media_config;

public class MediaConfig {
    public int cacheSize;
}
