/*
 * parent is a mutable public field and stays null until assigned.
 */
package app.view.state;

/**
 * A child of an ActivityUpdateGroup; parent is the group that holds it.
 */
public class ActivityUpdateSuspend {
    public ActivityUpdateGroup parent;
}
