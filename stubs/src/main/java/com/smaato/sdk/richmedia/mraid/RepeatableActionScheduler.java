// Stand-in for Smaato's com.smaato.sdk.richmedia.mraid.RepeatableActionScheduler (not served): only the members that evtetec use; none does any work.
package com.smaato.sdk.richmedia.mraid;

public class RepeatableActionScheduler {
    public void schedule() {
    }
}
