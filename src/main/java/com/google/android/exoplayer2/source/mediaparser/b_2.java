/*
 * Thin static wrappers over SdkExtensions, MediaParser input reading, resource loading and
 * anonymous memory files. D, a and y each return the extension version reported for a different
 * integer argument.
 */
package com.google.android.exoplayer2.source.mediaparser;

import android.content.res.loader.ResourcesLoader;
import android.content.res.loader.ResourcesProvider;
import android.media.MediaParser;
import android.os.ParcelFileDescriptor;
import android.os.ext.SdkExtensions;
import android.system.ErrnoException;
import android.system.Os;

import java.io.FileDescriptor;
import java.io.IOException;

public abstract class b_2 {
    public static int D() {
        return SdkExtensions.getExtensionVersion(1000000);
    }

    public static int a() {
        return SdkExtensions.getExtensionVersion(30);
    }

    /**
     * Reads up to length bytes into buffer at offset and returns the reader's count unchanged,
     * including at end of input.
     */
    public static int c(MediaParser.InputReader inputReader, byte[] buffer, int offset, int length) throws IOException {
        return inputReader.read(buffer, offset, length);
    }

    public static ResourcesLoader h() {
        return new ResourcesLoader();
    }

    public static ResourcesProvider i(ParcelFileDescriptor parcelFileDescriptor) throws IOException {
        // The null argument means no AssetsProvider is attached to the loaded table.
        return ResourcesProvider.loadFromTable(parcelFileDescriptor, null);
    }

    /**
     * Unchecked cast: an argument that is not an InputReader throws ClassCastException.
     */
    public static MediaParser.InputReader k(Object obj) {
        return (MediaParser.InputReader) obj;
    }

    public static FileDescriptor m() throws ErrnoException {
        // Creates an anonymous memory-backed file named temp.arsc with no flags; a failure
        // surfaces as ErrnoException.
        return Os.memfd_create("temp.arsc", 0);
    }

    /**
     * Empty body, so calling it has no effect.
     */
    public static void s() {
    }

    public static int y() {
        return SdkExtensions.getExtensionVersion(31);
    }
}
