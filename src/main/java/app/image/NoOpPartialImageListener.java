package app.image;

import android.graphics.ImageDecoder;

/**
 * Every decode error aborts the decode; a partially decoded image is never shown.
 */
public final class NoOpPartialImageListener
        implements ImageDecoder.OnPartialImageListener {

    @Override
    public final boolean onPartialImage(
            final ImageDecoder.DecodeException decodeException) {
        /*
         * This method is called when the decoder encounters an error.
         * Indicates that the decoder should not decode the image any further.
         */
        return false;
    }
}
