// Stand-in for Vungle's com.vungle.ads.BannerAdListener (not served): the listener type that its ad objects take; no ad ever calls it here.
package com.vungle.ads;

public interface BannerAdListener extends BaseAdListener {
}
