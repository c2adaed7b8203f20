package ui.focus;

/**
 * Listens for changes in focus.
 */
public interface FocusEventListener extends node.TreeNode {
    /**
     * Called with the new focus state.
     *
     * @param event The new focus state.
     */
    public abstract void onFocusEvent(AdEventTracker2 event);
}
