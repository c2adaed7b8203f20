/*
 * source is fixed at construction, is typed Object and may be null.
 */
package app.view.state;

/**
 * The change set that a Listener hears, and the base of DefaultBase; it holds the source it came
 * from.
 */
public class ReloadTodayDataAction {
    public final Object source;

    public ReloadTodayDataAction(Object source) {
        this.source = source;
    }
}
