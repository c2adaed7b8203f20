/*
 * Outgoing request body backed by a byte array, reporting its length and media type from values
 * fixed in the constructor.
 */
package app.http.plugins;

import content.OutgoingBytes;

import io.ktor.http.ContentType;
import http.MediaTypes;

public final class ByteArrayContent extends OutgoingBytes {
    public final Object body;
    public final ContentType contentType;
    public final long contentLength;

    public ByteArrayContent(ContentType contentType, Object body) {
        this.body = body;
        // A null content type is replaced by the shared MediaTypes default before it is stored.
        if (contentType == null) {
            contentType = MediaTypes.defaultType;
        }
        this.contentType = contentType;
        // The body is cast to byte[] here, so a non-array body fails at construction; a 5-byte
        // array gives a length of 5.
        this.contentLength = ((byte[]) body).length;
    }

    @Override
    public final Long getLength() {
        return Long.valueOf(this.contentLength);
    }

    @Override
    public final ContentType getMediaType() {
        return this.contentType;
    }

    @Override
    public final byte[] getBytes() {
        return (byte[]) this.body;
    }
}
