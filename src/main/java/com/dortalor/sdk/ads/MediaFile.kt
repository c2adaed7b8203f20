/*
 * A plain holder of one VAST media file plus the selector contract. pickBestMedia takes a nullable
 * list and may return null, so callers must handle the case where nothing is chosen.
 */
package com.dortalor.sdk.ads

import java.math.BigInteger

/** One MediaFile of a VAST: its url, mime type and size as the VAST gives them (any may be missing). */
class MediaFile(
    @JvmField val url: String?,
    @JvmField val mimeType: String?,
    @JvmField val width: BigInteger?,
    @JvmField val height: BigInteger?
)

/** Chooses the media file to play among a VAST's files (MediaPicker: the one that best fits the screen). */
interface MediaSelector {
    fun pickBestMedia(mediaFiles: ArrayList<MediaFile>?): MediaFile?
}
