// Stand-in for Smaato's com.smaato.sdk.core.lifecycle.ProcessLifecycleOwner (not served): only the members that com/smaato/sdk/banner/view uses; none does any work.
package com.smaato.sdk.core.lifecycle;

public class ProcessLifecycleOwner {
    public interface Listener {
        void onFirstActivityStarted();

        void onLastActivityStopped();
    }
}
