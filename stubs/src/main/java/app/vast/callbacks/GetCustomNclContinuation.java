// Stand-in for Smaato's video-started callback (not served), under the merged name that app/vast/callbacks gives it: only the members that app/vast/callbacks use; none does any work.
package app.vast.callbacks;

import com.smaato.sdk.video.vast.vastplayer.a_2;

public class GetCustomNclContinuation {
    public GetCustomNclContinuation(a_2 videoPlayerModel, int kind) {
    }
}
