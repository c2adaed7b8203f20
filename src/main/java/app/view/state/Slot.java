/*
 * Mutable record of a value, its PriorityPredicate parent and two default-false flags.
 */
package app.view.state;

public final class Slot {
    public Object value;
    public PriorityPredicate parent;
    public boolean exists;
    public boolean pending;
}
