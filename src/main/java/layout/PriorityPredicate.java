/*
 * Two markers with no state: callers tell ENTER from EXIT only by reference, since neither
 * overrides equals.
 */
package layout;

/**
 * The focus order that FocusStateHolder takes on entering (ENTER) and leaving (EXIT) a group.
 */
public final class PriorityPredicate {
    public static final PriorityPredicate ENTER = new PriorityPredicate();
    public static final PriorityPredicate EXIT = new PriorityPredicate();
}
