// Stand-in for Vungle's banner size com.vungle.ads.d2_2 (not served): only the member that vungle/bridge calls.
package com.vungle.ads;

public class d2_2 {
    private final int height;

    public d2_2(int height) {
        this.height = height;
    }

    public int getHeight() {
        return height;
    }
}
