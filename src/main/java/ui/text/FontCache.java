/*
 * A suspending font load, declared in the Kotlin suspend calling form for Java.
 */
package ui.text;

import kotlin.coroutines.Continuation;

/**
 * The font cache whose suspending load FocusSearchContinuation resumes.
 */
public interface FontCache {
    Object load(Object font, Continuation continuation);
}
