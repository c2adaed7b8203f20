/*
 * Runnable that calls runShow(false) on its AdLoader2 each time it runs.
 */
package com.google.ik_sdk.loader;

public final class DeferredShowTask implements Runnable {
    public final AdLoader2 owner;
    public DeferredShowTask(AdLoader2 owner) {
        this.owner = owner;
    }
    @Override
    public final void run() {
        owner.runShow(false);
    }
}
