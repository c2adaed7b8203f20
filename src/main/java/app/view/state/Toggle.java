/*
 * Mutable holder for a single boolean flag, false by default.
 */
package app.view.state;

public final class Toggle {
    public boolean enabled;
}
