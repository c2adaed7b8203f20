/*
 * Parcelable creator for XmpData: the parcel and a null second argument go to the constructor, and
 * newArray allocates a null-filled array of that length.
 */
package app.container;

import android.os.Parcel;
import android.os.Parcelable;

import io.bidmachine.media3.container.XmpData;

public final class XmpDataCreator implements Parcelable.Creator<XmpData> {
    @Override
    public XmpData createFromParcel(Parcel parcel) {
        return new XmpData(parcel, null);
    }

    @Override
    public XmpData[] newArray(int size) {
        return new XmpData[size];
    }
}
