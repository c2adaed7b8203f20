// Stand-in for a shrunk runnable that app/vast/callbacks/ClickThroughHandler takes from IronSource's package; the served IronSource SDK (8.10.0) holds no class of this name. Only the members called; it does no work.
package com.ironsource.sdk.controller;

public class z_2 implements Runnable {
    public z_2(int kind, Object owner, Object runnable) {
    }

    @Override
    public void run() {
    }
}
