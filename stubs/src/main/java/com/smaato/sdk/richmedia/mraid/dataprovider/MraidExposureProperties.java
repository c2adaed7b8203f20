// Stand-in for Smaato's com.smaato.sdk.richmedia.mraid.dataprovider.MraidExposureProperties (not served): only the members that evtetec use; none does any work.
package com.smaato.sdk.richmedia.mraid.dataprovider;

public class MraidExposureProperties {
}
