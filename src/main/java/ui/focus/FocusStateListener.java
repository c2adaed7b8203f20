package ui.focus;

/**
 * Listens for changes in focus state.
 */
public interface FocusStateListener extends node.TreeNode {
    /**
     * Receives the whole Focusable whose state changed, not just the new boolean.
     */
    void onFocusStateChanged(Focusable focusState);
}
