package ui.focus;

/**
 * A plain get and set pair; implementations choose the starting state.
 */
public interface Focusable {
    /**
     * Sets the focus state.
     */
    void setFocused(boolean focused);
    
    /**
     * Current focus state
     */
    boolean isFocused();
}
