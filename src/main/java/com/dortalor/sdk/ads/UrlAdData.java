/*
 * Ad data with a URL and an optional weight, because mask 1 clears the payload.
 */
package com.dortalor.sdk.ads;

public final class UrlAdData extends AdData {
    public UrlAdData(String str) {
        this(str, null);
    }

    public UrlAdData(String str, Integer num) {
        super(null, str, num, 1);
    }
}
