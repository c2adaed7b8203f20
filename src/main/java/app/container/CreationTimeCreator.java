/*
 * Parcelable creator that rebuilds a CreationTime by passing the parcel and a null second argument
 * to its constructor, and allocates arrays of the requested size.
 */
package app.container;

import android.os.Parcel;
import android.os.Parcelable;

import io.bidmachine.media3.container.CreationTime;

public final class CreationTimeCreator implements Parcelable.Creator<CreationTime> {
    @Override
    public CreationTime createFromParcel(Parcel parcel) {
        return new CreationTime(parcel, null);
    }

    @Override
    public CreationTime[] newArray(int size) {
        return new CreationTime[size];
    }
}
