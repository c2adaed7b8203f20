/*
 * Replaces the wrapper's AudioTrack with one built from a MediaFormat and starts it, but only when
 * the wrapper's state is 2. Any existing track is stopped and released first. The format's channel
 * count, sample rate and encoding then size a new track at its minimum buffer, which gets a
 * position listener before play. Each later failure reports its own ErrorCode through
 * AudioTrackWrapper.reportError and returns, which can leave the wrapper with no track or an
 * unstarted one.
 */
package com.elvovia.ad.internal.movie.partialcache.audio;

import android.media.AudioTrack;
import android.media.MediaFormat;

import com.elvovia.ad.internal.PlayerError;
import com.elvovia.ad.internal.ErrorCode;

public final class AudioTrackInitTask implements Runnable {
    public final AudioTrackWrapper wrapper;
    public final MediaFormat format;

    public AudioTrackInitTask(AudioTrackWrapper audioTrackWrapper, MediaFormat mediaFormat) {
        this.wrapper = audioTrackWrapper;
        this.format = mediaFormat;
    }

    @Override
    public final void run() {
        // Any other wrapper state makes the whole task a no-op and leaves the current track
        // untouched.
        if (this.wrapper.state != 2) {
            return;
        }
        AudioTrack audioTrack = this.wrapper.audioTrack;
        if (audioTrack != null) {
            try {
                audioTrack.stop();
            } catch (Exception e) {
                // A failed stop is reported only when the state machine is not already in state 5
                // or 6. It is moved to 5 before onError, so a later failure stays silent, and the
                // release below runs either way.
                AudioTrackStateMachine stateMachine = (AudioTrackStateMachine) this.wrapper.listener;
                PlayerError error = new PlayerError(ErrorCode.AUDIO_TRACK_WRAPPER_SYNC_AUDIO_TRACK_STOP_FAILED, null, e, null);
                int state = stateMachine.state;
                if (state != 5 && state != 6) {
                    stateMachine.state = 5;
                    ((AudioPlayer) stateMachine.owner).listener.onError(error);
                }
            }
            this.wrapper.audioTrack.release();
            this.wrapper.audioTrack = null;
        }
        // Encoding falls back to 2 when the format has no pcm-encoding key; channel-count and
        // sample-rate have no fallback.
        int encoding = this.format.containsKey("pcm-encoding")
                ? this.format.getInteger("pcm-encoding")
                : 2;
        int channelCount = this.format.getInteger("channel-count");
        // 4 is AudioFormat.CHANNEL_OUT_MONO, 12 is AudioFormat.CHANNEL_OUT_STEREO
        int channelConfig;
        // Only 1 and 2 channels are told apart; any other count, such as 6, is opened with the
        // mono config 4.
        if (channelCount == 1) {
            channelConfig = 4;
        } else if (channelCount != 2) {
            String tag = this.wrapper.tag;
            channelConfig = 4;
        } else {
            channelConfig = 12;
        }
        int sampleRate = this.format.getInteger("sample-rate");
        int minBufferSize = AudioTrack.getMinBufferSize(sampleRate, channelConfig, encoding);
        // -2 and -1 are getMinBufferSize failures, and each is reported with its own ErrorCode.
        // Any other value becomes the track's buffer size.
        if (minBufferSize != -2) {
            if (minBufferSize == -1) {
                AudioTrackWrapper.reportError(
                        this.wrapper,
                        new PlayerError(ErrorCode.AUDIO_TRACK_WRAPPER_SYNC_AUDIO_TRACK_GET_MIN_BUFFER_SIZE_ERROR, null, null, null));
                return;
            }
            try {
                this.wrapper.audioTrack = new AudioTrack(3, sampleRate, channelConfig, encoding, minBufferSize, 1);
            } catch (Exception e) {
                AudioTrackWrapper.reportError(this.wrapper, new PlayerError(ErrorCode.AUDIO_TRACK_WRAPPER_SYNC_AUDIO_TRACK_CREATE_FAILED, null, e, null));
                return;
            }
        } else {
            AudioTrackWrapper.reportError(
                    this.wrapper,
                    new PlayerError(ErrorCode.AUDIO_TRACK_WRAPPER_SYNC_AUDIO_TRACK_GET_MIN_BUFFER_SIZE_ERROR_BAD_VALUE, null, null, null));
            return;
        }
        // The period equals the sample rate in frames, so at 48000 Hz the listener fires every
        // 48000 frames, about once per second of audio.
        if (this.wrapper.audioTrack.setPositionNotificationPeriod(sampleRate) == -3) {
            AudioTrackWrapper.reportError(
                    this.wrapper,
                    new PlayerError(ErrorCode.AUDIO_TRACK_WRAPPER_SYNC_AUDIO_TRACK_SET_POSITION_NOTIFICATION_PERIOD_ERROR_INVALID_OPERATION, null, null, null));
            return;
        }
        this.wrapper.audioTrack.setPlaybackPositionUpdateListener(AudioTrackWrapper.positionListener);
        try {
            this.wrapper.audioTrack.play();
        } catch (Exception e) {
            AudioTrackWrapper.reportError(this.wrapper, new PlayerError(ErrorCode.AUDIO_TRACK_WRAPPER_SYNC_AUDIO_TRACK_PLAY_FAILED, null, e, null));
        }
    }
}
