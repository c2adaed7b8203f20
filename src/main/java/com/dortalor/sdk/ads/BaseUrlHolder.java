package com.dortalor.sdk.ads;

public abstract class BaseUrlHolder {
    /**
     * Preference key naming where the base URL is stored.
     */
    public static final h3.d_2 baseUrlKey = com.moloco.sdk.internal.publisher.s_2.v1("key_base_url");
}
