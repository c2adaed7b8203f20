// Stand-in for Smaato's com.smaato.sdk.richmedia.mraid.dataprovider.MraidAudioVolumeLevel (not served): only the members that evtetec use; none does any work.
package com.smaato.sdk.richmedia.mraid.dataprovider;

public class MraidAudioVolumeLevel {
}
