/*
 * Runnable that calls runReload(false) on its AdLoader2 each time it runs.
 */
package com.google.ik_sdk.loader;

public final class DeferredReloadTask implements Runnable {
    public final AdLoader2 controller;
    public DeferredReloadTask(AdLoader2 controller) {
        this.controller = controller;
    }
    @Override
    public final void run() {
        controller.runReload(false);
    }
}
