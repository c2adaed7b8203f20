/*
 * Subclasses report their size in bytes; the boxed Long lets a subclass return null.
 */
package httpbody;

/**
 * A request or response body that knows its size in bytes (content.empty.EmptyContent: 0).
 */
public abstract class SizedContent {
    public abstract Long getSize();
}
