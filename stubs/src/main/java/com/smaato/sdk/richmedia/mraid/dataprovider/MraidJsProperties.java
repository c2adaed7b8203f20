// Stand-in for Smaato's com.smaato.sdk.richmedia.mraid.dataprovider.MraidJsProperties (not served): only the members that com/smaato/sdk/banner/view uses; none does any work.
package com.smaato.sdk.richmedia.mraid.dataprovider;

public class MraidJsProperties {
    public Object getExpandProperties() {
        return null;
    }
}
