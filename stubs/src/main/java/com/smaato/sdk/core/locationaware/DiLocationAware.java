// Stand-in for Smaato's com.smaato.sdk.core.locationaware.DiLocationAware (not served): only the members that com/smaato/sdk/banner/view uses; none does any work.
package com.smaato.sdk.core.locationaware;

import com.smaato.sdk.core.di.DiRegistry;

public class DiLocationAware {
    public static void registerFactories(DiRegistry registry) {
    }
}
