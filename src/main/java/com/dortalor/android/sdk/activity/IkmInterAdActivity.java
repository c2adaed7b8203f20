/*
 * Hosts a full-screen interstitial ad page with a countdown, reporting its progress and dismissal
 * through the static adListener. onCreate hides the title and action bar, registers back handlers
 * that depend on the API level, reports progress 0, and makes the close container unblock and then
 * trigger back. It then launches a CountDownCoroutine on the main dispatcher inside the activity's
 * lifecycle scope. onDestroy reports dismissal and clears the listener unless skipDismiss is set.
 */
package com.dortalor.android.sdk.activity;

import app.init.ApiCompat;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.activity.s_2;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.ik_sdk.ads.AdCountDownTimer;
import com.google.ik_sdk.ads.InterAdBackCallback;
import com.google.ik_sdk.ads.InterAdExitCallback;
import com.google.ik_sdk.ads.CountDownCoroutine;
import com.google.ik_sdk.util.AdsUtils;
import com.google.ik_sdk.callback.AdShowCallback;
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;



public final class IkmInterAdActivity extends AppCompatActivity {

    public CountDownTimer countDownTimer;
    /**
     * Starts true and only the close click sets it false, so onBackPressed finishes the activity
     * only after that click.
     */
    public boolean backBlocked = true;
    public boolean skipDismiss;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // The super call runs first so that registered dispatcher callbacks still receive the back
        // event while finishing stays blocked.
        if (!backBlocked) finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        setContentView(R.layout.ikml_inter_activity);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        // On API 33 and above both an invoked-back callback and a dispatcher callback are
        // registered, while older releases get only the exit callback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ApiCompat.registerActivityCallback(getOnBackInvokedDispatcher(), new s_2(this, 2));
            getOnBackPressedDispatcher().addCallback(this, new InterAdBackCallback(this));
        } else {
            getOnBackPressedDispatcher().addCallback(this, new InterAdExitCallback(this));
        }

        AdShowCallback l = adListener;
        if (l != null) l.onAdProgress(0);

        TextView timeAdText = findViewById(R.id.interAd_timeAdText);
        final View closeContainer = findViewById(R.id.interAd_closeContainer);
        // findViewById returns null when the layout lacks this id, so the click wiring is skipped
        // rather than crashing.
        if (closeContainer != null) closeContainer.setOnClickListener(v -> {
            backBlocked = false;
            onBackPressed();
        });

        androidx.lifecycle.LifecycleCoroutineScope lifecycleScope = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this);
        // Reading the field makes sure Dispatchers is initialized before the countdown is launched.
        CoroutineDispatcher dispatcherContext = Dispatchers.getMain();
        AdsUtils.launchOn(lifecycleScope, dispatcherContext, new CountDownCoroutine(timeAdText, this, null));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // When set, dismissal reporting, listener clearing and timer cancellation are all skipped.
        if (skipDismiss) return;
        AdShowCallback l = adListener;
        if (l != null) l.onAdDismiss();
        // Clearing the static field drops the reference, so each new showing must assign the
        // listener again.
        adListener = null;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Static and shared across instances, so it must be assigned before onCreate to receive the
     * initial progress call.
     */
    public static AdShowCallback adListener;
}
