/*
 * Final ReloadTodayDataAction subclass whose protected constructor passes null to its superclass.
 */
package app.view.state;

public final class DefaultBase extends ReloadTodayDataAction {
    protected DefaultBase() {
        super(null);
    }
}
