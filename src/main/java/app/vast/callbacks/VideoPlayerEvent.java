/*
 * Events the presenter callbacks feed to the VAST player state machine.
 */
package app.vast.callbacks;

public enum VideoPlayerEvent {
    VIDEO_COMPLETED,
    VIDEO_SKIPPED,
    CLOSE_BUTTON_CLICKED,
    CLICKED,
    ERROR,
    RESUME
}
