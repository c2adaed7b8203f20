// Stand-in for Smaato's com.smaato.sdk.core.mvvm.model.AdResponse (not served): only the members that smaato/nativead use; none does any work.
package com.smaato.sdk.core.mvvm.model;

public class AdResponse {
}
