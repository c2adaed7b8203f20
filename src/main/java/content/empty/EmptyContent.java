/*
 * Provides one shared content object whose reported size is always 0 and whose string form is a
 * fixed label.
 */
package content.empty;

import httpbody.SizedContent;

/**
 * Content whose size is zero.
 */
public final class EmptyContent extends SizedContent {

    public static final EmptyContent INSTANCE = new EmptyContent();

    @Override
    public final Long getSize() {
        return 0L;
    }

    @Override
    public final String toString() {
        return "EmptyContent";
    }
}
