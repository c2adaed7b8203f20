// Stand-in for Smaato's VAST player listener implementation (not served), under the merged name that app/vast/callbacks gives it: only the members that app/vast/callbacks use; none does any work.
package app.vast.callbacks;

import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerPresenter;

public class AdEventTracker2 implements CollapseBackupLog {
    public VastVideoPlayerPresenter presenter;
}
