package ui.focus;

/**
 * Listens for changes in focus.
 */
public interface FocusEventListener extends androidx.compose.ui.node.DelegatableNode {
    /**
     * Called with the new focus state.
     *
     * @param event The new focus state.
     */
    public abstract void onFocusEvent(androidx.compose.ui.focus.FocusState event);
}
