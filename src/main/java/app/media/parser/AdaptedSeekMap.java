/*
 * Adapts an Android platform MediaParser.SeekMap to the media3 extractor SeekMap interface by
 * delegating each query and converting the types. Seek points are rebuilt as media3 SeekPoints
 * from microsecond time and byte position, and the platform's unknown-duration marker is
 * translated to media3's unset time.
 */
package app.media.parser;

import android.media.MediaParser;
import android.util.Pair;

import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.SeekPoint;

public final class AdaptedSeekMap implements SeekMap {
    private final MediaParser.SeekMap adaptedSeekMap;

    public AdaptedSeekMap(MediaParser.SeekMap seekMap) {
        this.adaptedSeekMap = seekMap;
    }

    private static SeekPoint asExoPlayerSeekPoint(MediaParser.SeekPoint seekPoint) {
        // Copies time and position field by field; the media3 SeekPoint constructor takes time
        // first, then position.
        return new SeekPoint(seekPoint.timeMicros, seekPoint.position);
    }

    @Override // androidx.media3.extractor.SeekMap
    public long getDurationUs() {
        long durationMicros = this.adaptedSeekMap.getDurationMicros();
        // An unknown duration maps to the unset time value
        if (durationMicros == Integer.MIN_VALUE) {
            // This value is Long.MIN_VALUE + 1, the constant media3 uses as its unset time.
            return -9223372036854775807L;
        }
        return durationMicros;
    }

    @Override // androidx.media3.extractor.SeekMap
    public SeekMap.SeekPoints getSeekPoints(long timeUs) {
        Pair<MediaParser.SeekPoint, MediaParser.SeekPoint> seekPoints = this.adaptedSeekMap.getSeekPoints(timeUs);
        MediaParser.SeekPoint seekPoint = (MediaParser.SeekPoint) seekPoints.first;
        MediaParser.SeekPoint seekPoint2 = (MediaParser.SeekPoint) seekPoints.second;
        // When the platform returns the same object for both ends, a single-point result is built;
        // otherwise the two points bracket timeUs.
        return seekPoint == seekPoint2 ? new SeekMap.SeekPoints(asExoPlayerSeekPoint(seekPoint)) : new SeekMap.SeekPoints(asExoPlayerSeekPoint(seekPoint), asExoPlayerSeekPoint(seekPoint2));
    }

    @Override // androidx.media3.extractor.SeekMap
    public boolean isSeekable() {
        return this.adaptedSeekMap.isSeekable();
    }
}
