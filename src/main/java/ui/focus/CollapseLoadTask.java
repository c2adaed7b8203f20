/*
 * Callers compare against DEFAULT by reference; the class has no fields and no equals.
 */
package ui.focus;

/**
 * A focus target of FocusStateHolder; DEFAULT means "no custom target, use the default search".
 */
public final class CollapseLoadTask {
    public static final CollapseLoadTask DEFAULT = new CollapseLoadTask();
}
