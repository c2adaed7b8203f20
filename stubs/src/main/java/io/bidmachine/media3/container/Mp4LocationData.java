// Stand-in for BidMachine's bundled copy of media3's container metadata (io.bidmachine.media3,
// not served by any registry): only the parcel constructor that app/container's creator calls.
package io.bidmachine.media3.container;

import android.os.Parcel;

/** A container metadata entry read back from a parcel; the stand-in keeps no fields. */
public final class Mp4LocationData {
    /**
     * Reads nothing, unlike media3, which reads latitude and longitude as floats.
     */
    public Mp4LocationData(Parcel parcel, Object marker) {
    }
}
