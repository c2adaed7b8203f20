/*
 * Returns the AdDisplayManager held in AdDisplayManager.lazyInstance, cast from its getValue
 * result.
 */
package com.dortalor.sdk.ads;

public abstract class AdManagerHolder {

    public static AdDisplayManager getManager() {
        return (AdDisplayManager) AdDisplayManager.lazyInstance.getValue();
    }
}
