/*
 * Copies a player's log session id onto a MediaParser so platform media metrics can link parsing
 * to that player.
 */
package app.media.parser;

import android.media.MediaParser;
import android.media.metrics.LogSessionId;

import androidx.media3.exoplayer.analytics.PlayerId;

public final class MediaParserLogSession {
    private MediaParserLogSession() {
    }

    public static void setLogSessionIdOnMediaParser(MediaParser mediaParser, PlayerId playerId) {
        LogSessionId logSessionId = playerId.getLogSessionId();
        // The NONE id is skipped, leaving the parser's session id as it was.
        if (logSessionId.equals(LogSessionId.LOG_SESSION_ID_NONE)) {
            return;
        }
        mediaParser.setLogSessionId(logSessionId);
    }
}
