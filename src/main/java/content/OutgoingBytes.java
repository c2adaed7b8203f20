package content;

import io.ktor.http.ContentType;

/**
 * An outgoing body held as bytes: its length, its content type and the bytes
 * (app.http.plugins.ByteArrayContent).
 */
public abstract class OutgoingBytes {
    public abstract Long getLength();

    public abstract ContentType getMediaType();

    public abstract byte[] getBytes();
}
