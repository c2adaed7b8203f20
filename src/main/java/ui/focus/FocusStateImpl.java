/*
 * The mapping uses ordinals, so the constants must keep this order.
 */
package ui.focus;

/**
 * The four focus states whose ordinals FocusDirectionMapping maps, in Compose's order.
 */
public enum FocusStateImpl {
    ACTIVE,
    ACTIVE_PARENT,
    CAPTURED,
    INACTIVE
}
