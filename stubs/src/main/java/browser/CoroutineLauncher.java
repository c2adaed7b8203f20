// Stand-in for Smaato's browser redirect callback (merged name) browser.CoroutineLauncher (not served): only the members that com/smaato/sdk/banner/view uses; none does any work.
package browser;

public class CoroutineLauncher {
    public FindInterDetailContinuation presenter;
}
