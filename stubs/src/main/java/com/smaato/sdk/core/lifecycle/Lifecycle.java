// Stand-in for Smaato's com.smaato.sdk.core.lifecycle.Lifecycle (not served): only the members that smaato/nativead use; none does any work.
package com.smaato.sdk.core.lifecycle;

public class Lifecycle {
    public interface Observer {
        void onDestroy(com.smaato.sdk.core.lifecycle.Lifecycle a0);
    }
}
