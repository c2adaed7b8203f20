// Stand-in for Smaato's com.smaato.sdk.core.mvvm.injections.MvvmCommonInterface (not served): only the members that com/smaato/sdk/banner/view uses; none does any work.
package com.smaato.sdk.core.mvvm.injections;

import com.smaato.sdk.core.di.DiRegistry;

public class MvvmCommonInterface {
    public static void registerFactories(DiRegistry registry) {
    }
}
