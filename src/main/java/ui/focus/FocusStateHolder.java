/*
 * Holds a focus flag plus fixed per-direction focus targets and enter/exit orders. Only the flag
 * ever changes, through setFocused.
 */
package ui.focus;

import layout.PriorityPredicate;

public final class FocusStateHolder implements Focusable {
    
    /**
     * Starts true, so a new holder reports focused until setFocused(false) is called.
     */
    public boolean focused = true;
    
    public final CollapseLoadTask initialFocus = CollapseLoadTask.DEFAULT;
    
    /**
     * Each direction field copies the one declared before it, and initializers run in textual
     * order, so all eight end up as CollapseLoadTask.DEFAULT; reordering these lines would break
     * the chain.
     */
    public final CollapseLoadTask nextFocus = initialFocus;
    
    public final CollapseLoadTask previousFocus = nextFocus;
    
    public final CollapseLoadTask leftFocus = previousFocus;
    
    public final CollapseLoadTask rightFocus = leftFocus;
    
    public final CollapseLoadTask upFocus = rightFocus;
    
    public final CollapseLoadTask downFocus = upFocus;
    
    public final CollapseLoadTask enterFocus = downFocus;
    
    public final PriorityPredicate enterOrder = PriorityPredicate.ENTER;
    
    public final PriorityPredicate exitOrder = PriorityPredicate.EXIT;
    
    @Override
    public void setFocused(boolean focused) {
        this.focused = focused;
    }
    
    @Override
    public boolean isFocused() {
        return focused;
    }
}
