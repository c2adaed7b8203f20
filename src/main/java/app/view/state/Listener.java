/*
 * Callback interface whose single method receives a ReloadTodayDataAction and an
 * ActivityUpdateSuspend.
 */
package app.view.state;

public interface Listener {
    void onChanged(ReloadTodayDataAction changeSet, ActivityUpdateSuspend changeEvent);
}
