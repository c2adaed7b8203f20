// Stand-in for Vungle's ad config com.vungle.ads.c_2 (not served): only the member that vungle/bridge calls.
package com.vungle.ads;

public class c_2 {
    public void setWatermark(String watermark) {
    }
}
