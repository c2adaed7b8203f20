/*
 * Consumer that holds two floats. Kind 0 passes them to an event listener's onStart. Other kinds
 * run click handling for the presenter reached through the accepted AdEventTracker2. The click
 * always moves the state machine to CLICKED and shows the progress indicator. Only when the
 * model's e flag is true does it go on to store the floats, fire click tracking, notify listeners
 * and start click-through.
 */
package app.vast.callbacks;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.ad.VastPlayerListenerEvent;
import com.smaato.sdk.video.vast.model.VastBeaconEvent;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayer;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerPresenter;
import com.smaato.sdk.video.vast.vastplayer.a_2;
import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;

public final class VideoStartOrClickConsumer implements Consumer {
    // 0 reports the start to the event listener, anything else handles a click.
    public final int kind;
    public final float firstValue;
    public final float secondValue;

    public VideoStartOrClickConsumer(float f, float f2, int i) {
        this.kind = i;
        this.firstValue = f;
        this.secondValue = f2;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        float f2 = this.secondValue;
        float f = this.firstValue;
        switch (i) {
            case 0:
                ((VastVideoPlayer.EventListener) obj).onStart(f, f2);
                return;
            default:
                // The accepted object must be an AdEventTracker2, or this cast throws
                // ClassCastException.
                AdEventTracker2 adEventTracker2 = (AdEventTracker2) ((CollapseBackupLog) obj);
                VastVideoPlayerPresenter vastVideoPlayerPresenter = adEventTracker2.presenter;
                // These two steps run even when e is false, so the indicator is shown although no
                // click-through starts.
                vastVideoPlayerPresenter.vastVideoPlayerStateMachine.onEvent(VideoPlayerEvent.CLICKED);
                Objects.onNotNull((VastVideoAdPlayerView) vastVideoPlayerPresenter.vastVideoPlayerViewReference.get(), new VastListenerDispatcher(10));
                a_2 playerModel = vastVideoPlayerPresenter.videoPlayerModel;
                // Both callbacks wrap the same tracker, with kinds 0 and 1, and become the first
                // and second runnables of handleClickThrough.
                ClickThroughCallback clickCallback = new ClickThroughCallback(adEventTracker2, 0);
                ClickThroughCallback clickCallback2 = new ClickThroughCallback(adEventTracker2, 1);
                // When e is false, the click stops after the state change and the indicator.
                if (playerModel.e) {
                    // The floats are stored before the click beacon and the listener events fire.
                    playerModel.i = f;
                    playerModel.j = f2;
                    playerModel.c(VastBeaconEvent.SMAATO_VIDEO_CLICK_TRACKING);
                    playerModel.b(VastPlayerListenerEvent.SMAATO_VIDEO_CLICKED);
                    Objects.onNotNull((VastVideoPlayer.EventListener) playerModel.c.get(), new VastListenerDispatcher(2));
                    // A null URL makes ClickThroughHandler.handleClickThrough fall back to the
                    // VAST click-through URI.
                    playerModel.d.handleClickThrough(null, clickCallback, clickCallback2);
                    return;
                }
                return;
        }
    }
}
