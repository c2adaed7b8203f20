package app.view.state;

/**
 * A child of an AdBannerController; parent is the controller that holds it.
 */
public class ActivityUpdateSuspend {
    public AdBannerController parent;
}
