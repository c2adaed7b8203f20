/*
 * Turns a count of seconds into a short label with at most two units, the largest first.
 */
package app.ad.render

/**
 * Used for its class loader in parseSessionToken, and called as CacheMetadata.formatDuration by
 * the chart markers.
 */
object CacheMetadata {
    /**
     * Integer division splits the value into hours, minutes and seconds. When hours are present the
     * seconds are dropped: 3725 gives "1h 2m", 125 gives "2m 5s", and 0 gives "0s".
     */
    fun formatDuration(totalSeconds: Int): String {
        val hours = totalSeconds / 3600
        val remHours = totalSeconds % 3600
        val minutes = remHours / 60
        // Taking totalSeconds % 60 directly equals remHours % 60, because 3600 is a multiple of 60.
        val seconds = totalSeconds % 60
        // Once hours are present the minutes always show, even at zero: 3600 gives "1h 0m", and
        // likewise 60 gives "1m 0s".
        return if (hours > 0) {
            "${hours}h ${minutes}m"
        } else if (minutes > 0) {
            "${minutes}m ${seconds}s"
        } else {
            "${seconds}s"
        }
    }
}
