/*
 * Parcelable creator for MdtaMetadataEntry: createFromParcel hands the parcel, with null as a
 * second argument, to the entry's constructor, and newArray allocates a null-filled array of the
 * given length.
 */
package app.container;

import android.os.Parcel;
import android.os.Parcelable;

import io.bidmachine.media3.container.MdtaMetadataEntry;

public final class MdtaMetadataEntryCreator implements Parcelable.Creator<MdtaMetadataEntry> {
    @Override
    public MdtaMetadataEntry createFromParcel(Parcel parcel) {
        return new MdtaMetadataEntry(parcel, null);
    }

    @Override
    public MdtaMetadataEntry[] newArray(int size) {
        return new MdtaMetadataEntry[size];
    }
}
