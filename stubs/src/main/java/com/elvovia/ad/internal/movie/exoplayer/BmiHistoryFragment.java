// Stand-in for the video-ad SDK's com.elvovia.ad.internal.movie.exoplayer.BmiHistoryFragment (not served): the state the exoplayer states move to on play; it ignores every event.
package com.elvovia.ad.internal.movie.exoplayer;

public class BmiHistoryFragment extends BasePlayerState {
    public BmiHistoryFragment(PlayerResources resources, PlaybackEventCallback player, CollapseBackupFailLog listener) {
        super(resources, player, listener);
    }
}
