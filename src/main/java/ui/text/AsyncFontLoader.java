/*
 * The abstract shape of a font loader; each subclass decides how load and loadFont suspend and
 * what getValue returns.
 */
package ui.text;

import kotlin.coroutines.Continuation;

/**
 * A font list loader as the font-load continuations and FocusStateValue call it: complete once its
 * fonts are loaded, getValue the loaded typeface, loadFont and load the suspending steps.
 */
public abstract class AsyncFontLoader {
    public boolean complete;

    public abstract Object getValue();

    /**
     * Returns Object as a Kotlin suspend function does when seen from Java: the result, or a
     * marker that the call suspended.
     */
    public abstract Object loadFont(Object font, Continuation continuation);

    public abstract Object load(Continuation continuation);
}
