package app.view.state;

/**
 * The items of a TrackingState.
 */
public final class TrackingOptions {
}
