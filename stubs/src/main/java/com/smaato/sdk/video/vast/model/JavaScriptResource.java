// Stand-in for Smaato's com.smaato.sdk.video.vast.model.JavaScriptResource (not served): only the members that com/smaato/sdk/banner/view uses; none does any work.
package com.smaato.sdk.video.vast.model;

public class JavaScriptResource {
}
