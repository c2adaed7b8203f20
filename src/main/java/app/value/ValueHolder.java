/*
 * Decoder input buffer built with argument 1, adding a mutable long size.
 */
package app.value;

import androidx.media3.decoder.DecoderInputBuffer;

public final class ValueHolder extends DecoderInputBuffer {
    public long size;

    public ValueHolder() {
        super(1);
    }
}
