// Stand-in for Smaato's com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications (not served): only the members that app/rewarded uses; none does any work.
package com.smaato.sdk.rewarded.viewmodel;

import com.smaato.sdk.rewarded.EventListener;

public class RewardedAdEventListenerNotifications {
    public static void a(RewardedAdEventListenerNotifications a0, EventListener a1) {
    }

    public static void b(RewardedAdEventListenerNotifications a0, EventListener a1) {
    }

    public static void c(RewardedAdEventListenerNotifications a0, EventListener a1) {
    }

    public static void e(RewardedAdEventListenerNotifications a0, EventListener a1) {
    }

    public static void g(RewardedAdEventListenerNotifications a0, EventListener a1) {
    }

    public static void i(RewardedAdEventListenerNotifications a0, EventListener a1) {
    }

    public static void notifyAdError(EventListener listener, RewardedAdEventListenerNotifications notifications, Throwable error) {
    }
}
