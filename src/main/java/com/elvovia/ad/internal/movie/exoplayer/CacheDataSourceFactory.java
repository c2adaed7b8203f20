/*
 * Supplies data sources sized by cacheSize, which starts at 250000 and is replaced from a
 * MediaConfig update when one is present.
 */
package com.elvovia.ad.internal.movie.exoplayer;

import com.elvovia.ad.internal.cache.GetBackupAdContinuation;
import com.elvovia.ad.internal.cache.BpHistoryFragment;
import com.elvovia.ad.internal.media_config.MediaConfig;

public final class CacheDataSourceFactory implements f4.e_2, BpHistoryFragment {
    public int cacheSize = 250000;

    public CacheDataSourceFactory(
    ) {
        this(0);
    }

    @Override
    public final f4.f_2 createDataSource() {
       // The int is read at each call, so a later applyMediaConfig only affects sources created
       // afterwards.
       return new CollapseNoBackupLog(this.cacheSize)  ;
    }

    /**
     * The argument is ignored; cacheSize still gets its initializer value of 250000.
     */
    public CacheDataSourceFactory(int ignored) {}

    @Override
    public final void applyMediaConfig(GetBackupAdContinuation update) {
        MediaConfig mediaConfig = update.mediaConfig;
        if (mediaConfig != null) {
            this.cacheSize = mediaConfig.cacheSize;
        }
    }
}
