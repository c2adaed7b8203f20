/*
 * Delivers one RewardedAdEventListenerNotifications notification to an EventListener, with the
 * notification chosen by an integer code given at construction. The consumer receives the listener
 * as its argument and passes it, with the stored notifications object, to one of six static
 * methods on that class.
 */
package app.rewarded;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications;

public final class NotificationConsumer implements Consumer {
    // Selects which notification is forwarded to the listener
    public final int kind;
    public final RewardedAdEventListenerNotifications notifications;

    public NotificationConsumer(RewardedAdEventListenerNotifications rewardedAdEventListenerNotifications, int i) {
        this.kind = i;
        this.notifications = rewardedAdEventListenerNotifications;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        RewardedAdEventListenerNotifications rewardedAdEventListenerNotifications = this.notifications;
        // Codes 0 to 4 select e, g, i, c and a in that order; any other code selects b.
        switch (i) {
            case 0:
                // The accepted object must be an EventListener; anything else fails the cast
                // before any notification is sent.
                RewardedAdEventListenerNotifications.e(rewardedAdEventListenerNotifications, (EventListener) obj);
                break;
            case 1:
                RewardedAdEventListenerNotifications.g(rewardedAdEventListenerNotifications, (EventListener) obj);
                break;
            case 2:
                RewardedAdEventListenerNotifications.i(rewardedAdEventListenerNotifications, (EventListener) obj);
                break;
            case 3:
                RewardedAdEventListenerNotifications.c(rewardedAdEventListenerNotifications, (EventListener) obj);
                break;
            case 4:
                RewardedAdEventListenerNotifications.a(rewardedAdEventListenerNotifications, (EventListener) obj);
                break;
            default:
                RewardedAdEventListenerNotifications.b(rewardedAdEventListenerNotifications, (EventListener) obj);
                break;
        }
    }
}
