// Stand-in for the video-ad SDK's com.elvovia.ad.internal.PlayerError (not served): the error the exoplayer and audio classes report; log does nothing.
package com.elvovia.ad.internal;

public class PlayerError {
    public final ErrorCode errorCode;
    public final Throwable cause;

    public PlayerError(ErrorCode errorCode, Object detail, Throwable cause, Object extra) {
        this.errorCode = errorCode;
        this.cause = cause;
    }

    public void log() {
    }
}
