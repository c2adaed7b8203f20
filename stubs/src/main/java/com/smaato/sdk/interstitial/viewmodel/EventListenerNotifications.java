// Stand-in for Smaato's com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications (not served): only the members that com/smaato/sdk/banner/view uses; none does any work.
package com.smaato.sdk.interstitial.viewmodel;

import com.smaato.sdk.interstitial.EventListener;

public class EventListenerNotifications {
    public static void notifyListener(EventListenerNotifications notifications, String first, String second, EventListener listener) {
    }
}
