// Stand-in for Smaato's com.smaato.sdk.richmedia.mraid.dataprovider.MraidAppOrientation (not served): only the members that evtetec use; none does any work.
package com.smaato.sdk.richmedia.mraid.dataprovider;

public class MraidAppOrientation {
}
