// Stand-in for Smaato's com.smaato.sdk.video.ad.c_2 (not served), a shrunk runnable of the click-through handler: only the members that app/vast/callbacks use; none does any work.
package com.smaato.sdk.video.ad;

public class c_2 implements Runnable {
    public c_2(Object owner, int kind, Object runnable, Object url) {
    }

    @Override
    public void run() {
    }
}
