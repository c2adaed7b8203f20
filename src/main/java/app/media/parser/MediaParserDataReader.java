/*
 * Exposes a MediaParser.InputReader, assigned later through the public input field, as a media3
 * DataReader; each read passes the input, buffer, offset and length to helper methods on b_2.
 */
package app.media.parser;

import android.media.MediaParser;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.source.mediaparser.b_2;

import androidx.media3.common.DataReader;
import androidx.media3.common.util.Util;

import java.io.IOException;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MediaParserDataReader implements DataReader {

    @Nullable
    public MediaParser.InputReader input;

    /**
     * The marker parameter only routes to the private no-argument constructor.
     */
    public MediaParserDataReader(DefaultConstructorMarker marker) {
        this();
    }

    private MediaParserDataReader() {
    }

    @Override // androidx.media3.common.DataReader
    public int read(byte[] buffer, int offset, int length) throws IOException {
        // castNonNull does not check for null, so input must be assigned before read is called.
        return b_2.c(b_2.k(Util.castNonNull(this.input)), buffer, offset, length);
    }
}
