/*
 * Holds one shared constant, created when the class loads and reused for every body that has no
 * type of its own.
 */
package http;

import io.ktor.http.ContentType;

/**
 * The content type that a body without one of its own is sent as (Ktor's application/octet-stream).
 */
public final class MediaTypes {
    public static final ContentType defaultType = ContentType.Application.INSTANCE.getOctetStream();
}
