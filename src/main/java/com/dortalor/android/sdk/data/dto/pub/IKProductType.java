/*
 * Enumerates the two purchase product kinds, each carrying the string getValue returns, such as
 * "subscription" for SUBS.
 */
package com.dortalor.android.sdk.data.dto.pub;

import org.jetbrains.annotations.NotNull;

public enum IKProductType {
    INAPP("inapp"),
    SUBS("subscription");

    @NotNull
    private final String value;

    IKProductType(String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return value;
    }
}
