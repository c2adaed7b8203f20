// Stand-in for Smaato's com.smaato.sdk.core.mvvm.viewmodel.SmaatoSdkViewModel (not served): only the members that evtetec use; none does any work.
package com.smaato.sdk.core.mvvm.viewmodel;

public class SmaatoSdkViewModel {
    public static void d(com.smaato.sdk.core.mvvm.viewmodel.SmaatoSdkViewModel a0, String a1) {
    }

    public static void forwardResult(SmaatoSdkViewModel viewModel, com.smaato.sdk.core.util.fi.Consumer consumer, Boolean result) {
    }
}
