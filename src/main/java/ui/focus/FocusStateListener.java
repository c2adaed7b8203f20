package ui.focus;

/**
 * Listens for changes in focus state.
 */
public interface FocusStateListener extends androidx.compose.ui.node.DelegatableNode {
    /**
     * Receives the whole Focusable whose state changed, not just the new boolean.
     */
    void onFocusStateChanged(Focusable focusState);
}
