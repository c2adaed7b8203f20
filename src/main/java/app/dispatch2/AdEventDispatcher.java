/*
 * Relays each ad lifecycle callback to every AdLifecycleListener in the application's items
 * collection, in iteration order, then writes a debug log line. Because the dispatcher is itself
 * an AdLifecycleListener, it can be registered where one listener is expected and reach all of
 * them.
 */
package app.dispatch2;

import android.util.Log;

import com.example.pedometer.MyApplication;

import java.util.Iterator;

import app.adlifecycle.AdLifecycleListener;

public final class AdEventDispatcher implements AdLifecycleListener {
    public final MyApplication application;

    public AdEventDispatcher(MyApplication myApplication) {
        this.application = myApplication;
    }

    public void onAdLoading() {
        // Unlike the other callbacks, onAdLoading logs inside the loop, once per listener, so
        // nothing is logged when items is empty.
        Iterator it = application.items.iterator();
        while (it.hasNext()) {
            ((AdLifecycleListener) it.next()).onAdLoading();
            Log.d("ikemTagOpenResume", "onAdLoading: ");
        }
    }

    public void onAdDismiss() {
        // Each element is cast to AdLifecycleListener; a listener that throws, or an element of
        // another type, stops the loop, so later listeners and the log line are skipped.
        Iterator it = application.items.iterator();
        while (it.hasNext()) {
            ((AdLifecycleListener) it.next()).onAdDismiss();
        }
        Log.d("ikemTagOpenResume", "onAdDismiss: ");
    }

    public void onShowAdFail() {
        Iterator it = application.items.iterator();
        while (it.hasNext()) {
            ((AdLifecycleListener) it.next()).onShowAdFail();
        }
        Log.d("ikemTagOpenResume", "onShowAdFail: ");
    }

    public void onShowAdComplete() {
        Iterator it = application.items.iterator();
        while (it.hasNext()) {
            ((AdLifecycleListener) it.next()).onShowAdComplete();
        }
        Log.d("ikemTagOpenResume", "onShowAdComplete: ");
    }

    public void onAdsShowTimeout() {
        Iterator it = application.items.iterator();
        while (it.hasNext()) {
            ((AdLifecycleListener) it.next()).onAdsShowTimeout();
        }
        Log.d("ikemTagOpenResume", "onAdsShowTimeout: ");
    }
}
