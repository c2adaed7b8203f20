/*
 * Enumerates the player screens, from showing video or companion to closing.
 */
package app.vast.callbacks;

public enum PlayerScreen {
    SHOW_VIDEO,
    SHOW_COMPANION,
    CLOSE_PLAYER,
    PAUSE_PLAYER,
    IDLE_PLAYER,
    VIDEO_COMPLETED_BEFORE_PAUSE,
    SHOW_COMPANION_AFTER_CLICK
}
