/*
 * Consumer that reports a video start to a VideoAdViewFactory.VideoPlayerListener. It passes the
 * two stored floats in order, along with a GetCustomNclContinuation of kind 0 built from the held
 * player model.
 */
package app.vast.callbacks;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.ad.VideoAdViewFactory;
import com.smaato.sdk.video.vast.vastplayer.a_2;

public final class VideoStartedConsumer implements Consumer {
    public final a_2 videoPlayerModel;
    public final float firstValue;
    public final float secondValue;

    /**
     * There is no kind field here, so accept always calls onVideoStarted.
     */
    public VideoStartedConsumer(a_2 videoPlayerModel, float f, float f2) {
        this.videoPlayerModel = videoPlayerModel;
        this.firstValue = f;
        this.secondValue = f2;
    }

    @Override
    public final void accept(Object obj) {
        ((VideoAdViewFactory.VideoPlayerListener) obj).onVideoStarted(this.firstValue, this.secondValue, new GetCustomNclContinuation(this.videoPlayerModel, 0));
    }
}
