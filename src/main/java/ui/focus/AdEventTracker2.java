package ui.focus;

/**
 * The four focus states whose ordinals FocusDirectionMapping maps, in Compose's order.
 */
public enum AdEventTracker2 {
    ACTIVE,
    ACTIVE_PARENT,
    CAPTURED,
    INACTIVE
}
