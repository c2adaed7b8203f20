/*
 * Ad data that carries only a payload, because mask 6 clears the URL and the weight.
 */
package com.dortalor.sdk.ads;

public final class PayloadAdData extends AdData {
    public PayloadAdData(Object obj) {
        super(obj, null, null, 6);
    }
}
