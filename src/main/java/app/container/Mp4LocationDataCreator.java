/*
 * Parcelable creator for Mp4LocationData: createFromParcel passes the parcel and a null second
 * argument to the constructor, and newArray returns a null-filled array of that length.
 */
package app.container;

import android.os.Parcel;
import android.os.Parcelable;

import io.bidmachine.media3.container.Mp4LocationData;

public final class Mp4LocationDataCreator implements Parcelable.Creator<Mp4LocationData> {
    @Override
    public Mp4LocationData createFromParcel(Parcel parcel) {
        return new Mp4LocationData(parcel, null);
    }

    @Override
    public Mp4LocationData[] newArray(int size) {
        return new Mp4LocationData[size];
    }
}
