/*
 * Subclasses must pass the starting enabled value, and the public field stays writable afterwards.
 */
package app.view.state;

/**
 * The base of CheckableBase, created enabled or not; Slot names its parent by this type.
 */
public abstract class PriorityPredicate {
    public boolean enabled;

    public PriorityPredicate(boolean enabled) {
        this.enabled = enabled;
    }
}
