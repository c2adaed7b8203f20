package com.dortalor.android.sdk.activity;

import ad.BackCallbackRegistrar;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.activity.s_2;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.ik_sdk.ads.AdCountDownTimer;
import com.google.ik_sdk.ads.BackPressFallbackHandler;
import com.google.ik_sdk.ads.BackPressHandler;
import com.google.ik_sdk.ads.CountDownCoroutine;
import com.google.ik_sdk.util.AdsUtils;
import com.google.ik_sdk.listener.AdShowCallback;
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R;

import dispatchers.Dispatchers;

import continuation.GetProdRewardContinuation;

import coroutine.CoroutineContext;

public final class IkmInterAdActivity extends AppCompatActivity {

    public AdCountDownTimer countDownTimer;
    public boolean backBlocked = true;
    public boolean skipDismiss;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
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
            actionBar.f();
        }

        // From Android 13 (API 33, TIRAMISU) back handling uses both the OnBackInvokedDispatcher
        // callback and a dispatcher handler; older versions get only the fallback handler.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            BackCallbackRegistrar.register(getOnBackInvokedDispatcher(), new s_2(this, 2));
            getOnBackPressedDispatcher().addCallback(this, new BackPressHandler(this));
        } else {
            getOnBackPressedDispatcher().addCallback(this, new BackPressFallbackHandler(this));
        }

        // Read into a local because adListener is a static field that another code path may reset
        // to null.
        AdShowCallback l = adListener;
        if (l != null) l.onAdShowed(0);

        TextView timeAdText = findViewById(R.id.interAd_timeAdText);
        final View closeContainer = findViewById(R.id.interAd_closeContainer);
        if (closeContainer != null) closeContainer.setOnClickListener(v -> {
            backBlocked = false;
            onBackPressed();
        });

        androidx.lifecycle.s_2 lifecycleScope = com.bumptech.glide.d_2.B0(this);
        // Reading the field makes sure Dispatchers is initialized before the countdown is launched.
        CoroutineContext dispatcherContext = Dispatchers.context;
        AdsUtils.launch(lifecycleScope, GetProdRewardContinuation.instance, new CountDownCoroutine(timeAdText, this, null));
    }

    /**
     * With skipDismiss set, onDestroy returns early: no dismiss callback, adListener stays set,
     * and the countdown timer is not cancelled.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (skipDismiss) return;
        AdShowCallback l = adListener;
        if (l != null) l.onAdDismiss();
        // adListener is static, so clearing it stops the next ad from notifying a listener left
        // over from this activity.
        adListener = null;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    public static AdShowCallback adListener;
}
