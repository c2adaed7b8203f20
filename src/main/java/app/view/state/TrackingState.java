/*
 * Holds its own TrackingOptions, selectedIndex starting at -1, and three false flags.
 */
package app.view.state;

public final class TrackingState {
    public final TrackingOptions items = new TrackingOptions();
    public int selectedIndex = -1;
    public boolean locked;
    public boolean attached;
    public boolean dirty;
}
