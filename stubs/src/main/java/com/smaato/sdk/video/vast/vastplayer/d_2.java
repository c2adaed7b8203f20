// Stand-in for Smaato's com.smaato.sdk.video.vast.vastplayer.d_2 (not served): only the members that app/vast/callbacks use; none does any work.
package com.smaato.sdk.video.vast.vastplayer;

import java.util.HashSet;
import java.util.Set;

public class d_2 {
    public VideoPlayer a;
    public Object e;
    public final Set<Object> g = new HashSet<>();
}
