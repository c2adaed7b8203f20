package com.google.ik_sdk.adapters;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout;

/**
 * Mirrors typed text into the layout's call-to-action view.
 */
public final class CallToActionTextWatcher implements TextWatcher {
    public final IkmWidgetAdLayout layout;

    public CallToActionTextWatcher(IkmWidgetAdLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // The view is looked up on every change, so a view set later is still updated.
        final TextView callToActionView = layout.getCallToActionView() instanceof TextView ? (TextView) layout.getCallToActionView() : null;
        // With no call-to-action view set, or one that shows no text, the change is dropped.
        if (callToActionView != null) {
            callToActionView.setText(charSequence);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // No operation needed.
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // No operation needed.
    }
}
