/*
 * Pairs a bitrate with a weight and orders instances by bitrate alone, so two entries with equal
 * bitrates compare as equal whatever their weights.
 */
package util.cache;

import androidx.media3.common.util.Util;

public final class WeightedBitrate implements Comparable<WeightedBitrate> {
    public final long bitrate;
    public final double weight;

    public WeightedBitrate(long bitrate, double weight) {
        this.bitrate = bitrate;
        this.weight = weight;
    }

    @Override
    public int compareTo(WeightedBitrate other) {
        return Util.compareLong(bitrate, other.bitrate);
    }
}
