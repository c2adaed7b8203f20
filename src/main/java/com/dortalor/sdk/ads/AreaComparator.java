/*
 * Orders media files by how close their pixel area is to the screen area that the given
 * MediaPicker measured, closest first.
 */
package com.dortalor.sdk.ads;

import java.util.Comparator;

public final class AreaComparator implements Comparator {
    public final MediaPicker picker;

    public AreaComparator(MediaPicker mediaPicker) {
        this.picker = mediaPicker;
    }

    @Override
    public final int compare(Object first, Object second) {
        MediaFile mediaFile1 = (MediaFile) first;
        MediaFile mediaFile2 = (MediaFile) second;
        // When fed by MediaPicker, width and height are below 5000, so each product stays under
        // 25,000,000 and fits in an int.
        int intValue = mediaFile1.width.intValue() * mediaFile1.height.intValue();
        int intValue2 = mediaFile2.width.intValue() * mediaFile2.height.intValue();

        MediaPicker mediaPicker = picker;
        int abs = Math.abs(intValue - mediaPicker.screenArea);
        int abs2 = Math.abs(intValue2 - mediaPicker.screenArea);

        AdLogger.logVerbose("DefaultMediaPickerAreaComparator: obj1:" + abs + " obj2:" + abs2);
        // Example: a 1080x1920 screen has an area of 2,073,600. A 1920x1080 file scores 0 and
        // sorts before a 1280x720 file, which scores 1,152,000.
        return abs < abs2 ? -1 : (abs > abs2 ? 1 : 0);
    }
}
