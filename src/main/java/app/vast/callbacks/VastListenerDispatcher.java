/*
 * Consumer whose kind, from 0 to 28 or any other value, selects one action on the accepted object;
 * that object must have the type the case casts it to. Kinds 0 to 7 invoke a single event-listener
 * callback. Kinds 8 to 13 act on the ad player view. Kinds 14 to 18 run the presenter's handling
 * of skip, pause, error, resume and completion. Kinds 19 to 22 work on the d_2 player holder or
 * the view. Kinds 23 to 28 drive element presenters, and any other value runs a Runnable. The
 * presenter cases build nested dispatchers with listener kinds, so renumbering a case breaks those
 * callers.
 */
package app.vast.callbacks;

import android.view.View;
import com.smaato.sdk.core.log.LogDomain;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.ad.VastPlayerListenerEvent;
import com.smaato.sdk.video.vast.model.VastEvent;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayer;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerPresenter;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayer;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;
import com.smaato.sdk.video.vast.vastplayer.a_2;
import com.smaato.sdk.video.vast.vastplayer.d_2;
import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;

public final class VastListenerDispatcher implements Consumer {
    // Selects which listener, view or presenter action accept() performs.
    public final int kind;

    public VastListenerDispatcher(int i) {
        this.kind = i;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        switch (i) {
            // The nested dispatchers below use these numbers: 0 for skip, 5 for pause, 4 for
            // resume and 6 for complete. VideoStartOrClickConsumer uses 2 for the ad click.
            case 0:
                ((VastVideoPlayer.EventListener) obj).onSkipped();
                return;
            case 1:
                ((VastVideoPlayer.EventListener) obj).onMute();
                return;
            case 2:
                ((VastVideoPlayer.EventListener) obj).onAdClick();
                return;
            case 3:
                ((VastVideoPlayer.EventListener) obj).onUnmute();
                return;
            case 4:
                ((VastVideoPlayer.EventListener) obj).onResumed();
                return;
            case 5:
                ((VastVideoPlayer.EventListener) obj).onPaused();
                return;
            case 6:
                ((VastVideoPlayer.EventListener) obj).onComplete();
                return;
            case 7:
                ((VastVideoPlayer.EventListener) obj).onVideoImpression();
                return;
            case 8:
                VastVideoPlayerPresenter.d((VastVideoAdPlayerView) obj);
                return;
            case 9:
                VastVideoPlayerPresenter.c((VastVideoAdPlayerView) obj);
                return;
            // Kinds 10 and 11 behave identically, and so do 12 and 13.
            case 10:
                ((VastVideoAdPlayerView) obj).showProgressIndicator(true);
                return;
            case 11:
                ((VastVideoAdPlayerView) obj).showProgressIndicator(true);
                return;
            case 12:
                ((VastVideoAdPlayerView) obj).showProgressIndicator(false);
                return;
            case 13:
                ((VastVideoAdPlayerView) obj).showProgressIndicator(false);
                return;
            // Skip steps in order: log the skip, fire the SKIP event with the value from a(), call
            // onSkipped through kind 0 if c.get() is not null, report SMAATO_VIDEO_SKIPPED, and
            // only then move the state machine.
            case 14:
                VastVideoPlayerPresenter vastVideoPlayerPresenter = ((AdEventTracker2) ((CollapseBackupLog) obj)).presenter;
                vastVideoPlayerPresenter.logger.debug(LogDomain.VAST, "onVideoSkipped");
                a_2 playerModel = vastVideoPlayerPresenter.videoPlayerModel;
                playerModel.a.triggerEventByName(VastEvent.SKIP, playerModel.a());
                Objects.onNotNull((VastVideoPlayer.EventListener) playerModel.c.get(), new VastListenerDispatcher(0));
                playerModel.b(VastPlayerListenerEvent.SMAATO_VIDEO_SKIPPED);
                vastVideoPlayerPresenter.vastVideoPlayerStateMachine.onEvent(VideoPlayerEvent.VIDEO_SKIPPED);
                return;
            // Pause fires tracking, calls the listener through kind 5 and reports the event, but
            // sends nothing to the state machine.
            case 15:
                VastVideoPlayerPresenter vastVideoPlayerPresenter2 = ((AdEventTracker2) ((CollapseBackupLog) obj)).presenter;
                vastVideoPlayerPresenter2.logger.debug(LogDomain.VAST, "onVideoPaused");
                a_2 playerModel2 = vastVideoPlayerPresenter2.videoPlayerModel;
                playerModel2.a.triggerEventByName(VastEvent.PAUSE, playerModel2.a());
                Objects.onNotNull((VastVideoPlayer.EventListener) playerModel2.c.get(), new VastListenerDispatcher(5));
                playerModel2.b(VastPlayerListenerEvent.SMAATO_VIDEO_PAUSED);
                return;
            // Logs at error level, passes 400 to the model's d, then sends ERROR to the state
            // machine.
            case 16:
                VastVideoPlayerPresenter vastVideoPlayerPresenter3 = ((AdEventTracker2) ((CollapseBackupLog) obj)).presenter;
                vastVideoPlayerPresenter3.logger.error(LogDomain.VAST, "onVideoError");
                vastVideoPlayerPresenter3.videoPlayerModel.d(400);
                vastVideoPlayerPresenter3.vastVideoPlayerStateMachine.onEvent(VideoPlayerEvent.ERROR);
                return;
            // Unlike skip, the state machine is told first here, before the RESUME event fires and
            // before the listener is called through kind 4.
            case 17:
                VastVideoPlayerPresenter vastVideoPlayerPresenter4 = ((AdEventTracker2) ((CollapseBackupLog) obj)).presenter;
                vastVideoPlayerPresenter4.logger.debug(LogDomain.VAST, "onVideoResumed");
                vastVideoPlayerPresenter4.vastVideoPlayerStateMachine.onEvent(VideoPlayerEvent.RESUME);
                a_2 playerModel3 = vastVideoPlayerPresenter4.videoPlayerModel;
                playerModel3.a.triggerEventByName(VastEvent.RESUME, playerModel3.a());
                Objects.onNotNull((VastVideoPlayer.EventListener) playerModel3.c.get(), new VastListenerDispatcher(4));
                playerModel3.b(VastPlayerListenerEvent.SMAATO_VIDEO_RESUMED);
                return;
            // The listener's onComplete, through kind 6, runs before the COMPLETE event fires, and
            // the state machine is told last.
            case 18:
                VastVideoPlayerPresenter vastVideoPlayerPresenter5 = ((AdEventTracker2) ((CollapseBackupLog) obj)).presenter;
                vastVideoPlayerPresenter5.logger.debug(LogDomain.VAST, "onVideoCompleted");
                a_2 playerModel4 = vastVideoPlayerPresenter5.videoPlayerModel;
                Objects.onNotNull((VastVideoPlayer.EventListener) playerModel4.c.get(), new VastListenerDispatcher(6));
                playerModel4.a.triggerEventByName(VastEvent.COMPLETE, playerModel4.a());
                playerModel4.b(VastPlayerListenerEvent.SMAATO_VIDEO_COMPLETED);
                VastVideoAdPlayerView vastVideoAdPlayerView = null;
                // A missing reference, a cleared reference or an absent icon view all skip hiding
                // the icon.
                if (vastVideoPlayerPresenter5.vastVideoPlayerViewReference != null) {
                    vastVideoAdPlayerView = (VastVideoAdPlayerView) vastVideoPlayerPresenter5.vastVideoPlayerViewReference.get();
                }
                if (vastVideoAdPlayerView != null && vastVideoAdPlayerView.getIconView() != null) {
                    // GONE also frees the icon's layout space.
                    vastVideoAdPlayerView.getIconView().setVisibility(View.GONE);
                }
                vastVideoPlayerPresenter5.vastVideoPlayerStateMachine.onEvent(VideoPlayerEvent.VIDEO_COMPLETED);
                return;
            case 19:
                ((d_2) obj).g.clear();
                return;
            // Passes e, if not null, through the kind-14 skip handling, clears g, then stops the
            // player before releasing it.
            case 20:
                d_2 playerHolder = (d_2) obj;
                Objects.onNotNull(playerHolder.e, new VastListenerDispatcher(14));
                playerHolder.g.clear();
                VideoPlayer videoPlayer = playerHolder.a;
                videoPlayer.stop();
                videoPlayer.release();
                return;
            case 21:
                // Toggles between muted and full volume.
                videoPlayer = ((d_2) obj).a;
                // For example, a current volume of 0.5 becomes 0.0, and only a volume of exactly
                // 0.0 goes back to 1.0.
                videoPlayer.setVolume(videoPlayer.getCurrentVolume() != 0.0f ? 0.0f : 1.0f);
                return;
            case 22:
                VastVideoAdPlayerView.a((VideoPlayerView) obj);
                return;
            case 23:
                ((VastElementPresenter.Listener) obj).onVastElementRendered();
                return;
            // Kinds 23 and 24 call a element listener, while kinds 25 to 28 call the element
            // presenter itself.
            case 24:
                ((VastElementPresenter.Listener) obj).onRenderProcessGone();
                return;
            case 25:
                ((VastElementPresenter) obj).onConfigurationChanged();
                return;
            case 26:
                ((VastElementPresenter) obj).onContentLoaded();
                return;
            case 27:
                ((VastElementPresenter) obj).detachView();
                return;
            case 28:
                ((VastElementPresenter) obj).onContentStartedToLoad();
                return;
            // Any kind above 28, or a negative one, treats the accepted object as a Runnable.
            default:
                ((Runnable) obj).run();
                return;
        }
    }
}
