// Stand-in for the video-ad SDK's com.elvovia.ad.internal.movie.exoplayer.CollapseNoBackupLog (not served): the data source that CacheDataSourceFactory makes; it reads nothing.
package com.elvovia.ad.internal.movie.exoplayer;

public class CollapseNoBackupLog implements f4.f_2 {
    public final int cacheSize;

    public CollapseNoBackupLog(int cacheSize) {
        this.cacheSize = cacheSize;
    }
}
