/*
 * Owns the current AdEventTracker2 in state and moves it by assigning the result of each
 * transition, starting from a PreparedState with index 0 and the flag true. Public calls such as
 * start, pause, prepare, release, replay and setSoundEnabled only post work to mainHandler, so
 * transitions run on the main looper in posting order. States report back through the notify
 * methods, which post again, so the matching dispatch reaches the MovieView or its owning
 * AdController after the current transition has returned.
 */
package com.elvovia.ad.internal.movie.exoplayer;

import android.os.Handler;
import android.os.Looper;

import com.elvovia.ad.AdController;
import com.elvovia.ad.internal.PlayerError;
import com.elvovia.ad.internal.movie.MoviePlayer;
import com.elvovia.ad.internal.movie.MoviePlayerListener;
import com.elvovia.ad.internal.view.MovieView;

public final class ExoPlayerController implements MoviePlayer, PlayerEventTarget, CollapseBackupFailLog {
    public final MoviePlayerListener listener;

    /**
     * setCallback must run before any state calls buildPlayerResources, which throws otherwise;
     * mainHandler already exists here because field initializers run before the constructor body,
     * even though it is declared last.
     */
    public ExoPlayerController(PlayerResourceBuilder resourceBuilder, MoviePlayerListener listener) {
        this.listener = listener;
        resourceBuilder.setCallback(this);
        // Index 0 and true mean the first prepare() passes 0 to l and applies 1.0.
        this.state = new PreparedState(resourceBuilder, this, 0, true);
    }

    @Override
    public final int getCurrentIndex() {
        return this.state.getIndex();
    }

    @Override
    public final void replay() {
        // Goes through play(); BasePlayerState and BufferingState both pass 0 to l, and
        // BufferingState first builds a new player.
        this.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                handlePlay();
            }
        });
    }

    // The following state transitions run on the main thread.

    public final void handlePlay() {
        // Each handler swaps in the state the transition returns, which is the same object when a
        // state ignores the call.
        this.state = this.state.play();
    }

    public final void handleBufferingStart() {
        this.state = this.state.startBuffering();
    }

    public final void handleComplete() {
        this.state = this.state.complete();
    }

    public final void handleBufferingEnd() {
        this.state = this.state.finishBuffering();
    }

    public final void handlePause() {
        this.state = this.state.pause();
    }

    public final void handlePrepare() {
        this.state = this.state.prepare();
    }

    public final void handleRelease() {
        // release() lands here: states built on BasePlayerState call Q() on their controller and
        // return a PreparedState holding the index and flag for a later prepare().
        this.state = this.state.goToPrepared();
    }

    public final void handleStart() {
        this.state = this.state.start();
    }

    public final void prepareResources(PlayerError playerError) {
        // The returned FindInterDetailContinuation becomes the state, holding the index the
        // previous state reported.
        this.state = this.state.load(playerError);
    }

    public final void dispatchCompleted(int position) {
        ((MovieView) listener).onCompleted(position);
    }

    public final void dispatchPaused(int position) {
        // The owner is cast to AdController, whose eventListener receives the position together
        // with the ad.
        AdController controller = (AdController) ((MovieView) listener).owner;
        controller.eventListener.onPaused(position, controller.ad);
    }

    public final void dispatchResumed(int position) {
        ((MovieView) listener).onResumed(position);
    }

    public final void dispatchBufferingStart(int position) {
        AdController controller = (AdController) ((MovieView) listener).owner;
        // The buffering timer is started before onBufferingStarted is called.
        controller.bufferingTimer.start();
        controller.eventListener.onBufferingStarted(position, controller.ad);
    }

    public final void notifyCompleted(int position) {
        // Posting, even from the main thread, defers the callback until the running message, such
        // as a state transition, has returned.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                dispatchCompleted(position);
            }
        });
    }

    public final void notifyPaused(int position) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                dispatchPaused(position);
            }
        });
    }

    public final void notifyBufferingEnd(int position) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                dispatchBufferingEnd(position);
            }
        });
    }

    public final void notifyResumed(int position) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                dispatchResumed(position);
            }
        });
    }

    public final void notifyBufferingStart(int position) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                dispatchBufferingStart(position);
            }
        });
    }

    public final void dispatchBufferingEnd(int position) {
        ((MovieView) listener).onBufferingEnd(position);
    }

    public final void updatePlayWhenReady(boolean playWhenReady) {
        // Stored or applied depending on the state: PreparedState and BufferingState keep the
        // flag, while states built on BasePlayerState pass 1.0 or 0.0 to the live controller.
        this.state.setPlayWhenReady(playWhenReady);
    }

    public final void attachSource(int index, PlayerError playerError) {
        ((MovieView) listener).onError(playerError);
    }

    public final void notifyPlayerError(PlayerError playerError) {
        // Player errors are moved onto the main looper so load() runs on the same thread as the
        // other transitions.
        this.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                prepareResources(playerError);
            }
        });
    }

    @Override
    public final void setSoundEnabled(boolean enabled) {
        // Sound on maps to the flag true, which the states turn into 1.0; off gives 0.0.
        this.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                updatePlayWhenReady(enabled);
            }
        });
    }

    public final void notifyError(int index, PlayerError playerError) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                attachSource(index, playerError);
            }
        });
    }

    public final void notifyRebuffer() {
        // notifyRebuffer, notifyPlaybackEnded and notifyReadyToPlay post the startBuffering,
        // complete and finishBuffering transitions respectively.
        this.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                handleBufferingStart();
            }
        });
    }

    public final void notifyPlaybackEnded() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                handleComplete();
            }
        });
    }

    public final void notifyReadyToPlay() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                handleBufferingEnd();
            }
        });
    }

    public final void notifyFrameRendered() {
        // The listener method is posted directly, with no change to state.
        this.mainHandler.post(this.listener::onFrameRendered);
    }

    public final void notifyPlayerReleased() {
        this.mainHandler.post(this.listener::onPlayerReleased);
    }

    @Override
    public final void pause() {
        this.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                handlePause();
            }
        });
    }

    @Override
    public final void prepare() {
        this.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                handlePrepare();
            }
        });
    }

    @Override
    public final void release() {
        this.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                handleRelease();
            }
        });
    }

    @Override
    public final void start() {
        this.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                handleStart();
            }
        });
    }

    /**
     * Bound to the main looper, so every posted transition and callback runs on that thread
     * whichever thread posts it.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Replaced by each handle method with the transition's result.
     */
    public AdEventTracker2 state;
}
