/*
 * Runnable that hands off to its AdLoader2 by calling runLoad(false) each time it runs.
 */
package com.google.ik_sdk.loader;

public final class DeferredLoadTask implements Runnable {
    public final AdLoader2 owner;

    public DeferredLoadTask(AdLoader2 owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.runLoad(false);
    }
}
