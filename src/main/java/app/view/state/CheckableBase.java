/*
 * Abstract PriorityPredicate whose constructor always passes true to its superclass.
 */
package app.view.state;

public abstract class CheckableBase extends PriorityPredicate {
    public CheckableBase() {
        super(true);
    }
}
