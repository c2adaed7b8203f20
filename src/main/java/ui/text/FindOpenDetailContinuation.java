/*
 * Resolves every style request to null without reading any of its arguments.
 */
package ui.text;

import kotlin.coroutines.Continuation;

/**
 * The default style resolver of TextStyleDefaults, whose resolve TextStyleContinuation resumes.
 * It holds no styles, so a request resolves to none.
 */
public final class FindOpenDetailContinuation {
    /**
     * Returns at once, so the continuation is never used or resumed.
     */
    public final Object resolve(Object request, Object loader, Object onAsyncCompletion, Continuation continuation) {
        return null;
    }
}
