/*
 * Returns the BannerLoader held in BannerLoader.lazyInstance, cast from its getValue result.
 */
package com.dortalor.sdk.ads;

public abstract class AdServiceHolder {
    public static BannerLoader getService() {
        return (BannerLoader) BannerLoader.lazyInstance.getValue();
    }
}
