/*
 * Chooses the video file from a list that best fits the device screen. The screen's pixel area is
 * measured at construction. pickBestMedia removes invalid entries from the list it is given, sorts
 * the remaining entries with AreaComparator, which reads that area, and returns the first entry
 * whose MIME type is a supported video format.
 */
package com.dortalor.sdk.ads;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public final class MediaPicker implements MediaSelector {
    public final Context context;
    /**
     * The screen's width times height in pixels, set by measureScreen, which the constructor
     * calls; AreaComparator reads it while sorting.
     */
    public int screenArea;

    public MediaPicker(Context context) {
        this.context = context;
        measureScreen();
    }

    /**
     * Returns null when the list is null, when every entry is filtered out, or when no remaining
     * entry has a supported video type. The caller's list is changed in place, since invalid
     * entries are removed and the rest are reordered.
     */
    public final MediaFile pickBestMedia(ArrayList mediaFiles) {
        MediaFile bestMediaFile = null;

        if (mediaFiles != null) {

            Iterator<MediaFile> iterator = mediaFiles.iterator();

            while (iterator.hasNext()) {
                MediaFile mediaFile = iterator.next();

                if (TextUtils.isEmpty(mediaFile.mimeType)) {
                    AdLogger.logDebug("DefaultMediaPickerValidator error: mediaFile type empty");
                    iterator.remove();
                    continue;
                }

                BigInteger mediaHeight = mediaFile.height;
                if (mediaHeight == null) {
                    AdLogger.logDebug("DefaultMediaPickerValidator error: mediaFile height null");
                    iterator.remove();
                    continue;
                }

                int height = mediaHeight.intValue();

                // Valid heights run from 1 to 4999, and the same bound applies to width below.
                if (height <= 0 || height >= 5000) {
                    AdLogger.logDebug("DefaultMediaPickerValidator error: mediaFile height invalid: " + height);
                    iterator.remove();
                    continue;
                }

                BigInteger mediaWidth = mediaFile.width;
                if (mediaWidth == null) {
                    AdLogger.logDebug("DefaultMediaPicker Validator error: mediaFile width null");
                    iterator.remove();
                    continue;
                }

                int width = mediaWidth.intValue();

                if (width <= 0 || width >= 5000) {
                    AdLogger.logDebug("DefaultMediaPickerValidator error: mediaFile width invalid: " + width);
                    iterator.remove();
                    continue;
                }


                if (TextUtils.isEmpty(mediaFile.url)) {
                    AdLogger.logDebug("DefaultMediaPicker Validator error: mediaFile url empty");
                    iterator.remove();
                }
            }


            if (mediaFiles.size() != 0) {
                Collections.sort(mediaFiles, new AreaComparator(this));
                AdLogger.logDebug("DefaultMediaPicker getBestMatch");

                // first file, closest to the screen area, with a supported video type
                Iterator<MediaFile> mediaFileIterator = mediaFiles.iterator();
                while (true) {
                    if (mediaFileIterator.hasNext()) {
                        MediaFile candidate = mediaFileIterator.next();
                        // The (?i) flag only affects what follows it, so the video/ prefix must be
                        // lower case while the subtype is not case-sensitive: video/MP4 matches
                        // but Video/mp4 does not. matches() requires the whole string to fit, so
                        // the type must end in one of the listed names.
                        if (candidate.mimeType.matches("video/.*(?i)(mp4|3gpp|mp2t|webm|matroska)")) {
                            bestMediaFile = candidate;
                            break;
                        }
                    } else {
                        break;
                    }
                }
            }

        }
        return bestMediaFile;
    }

    /**
     * screenArea changes only when this method runs, so any sort done before a new call uses the
     * old area.
     */
    public final void measureScreen() {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        this.screenArea = dm.widthPixels * dm.heightPixels;
    }

}
