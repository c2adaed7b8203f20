/*
 * Abstract base for an ad's data, holding an arbitrary payload object, a URL and an optional
 * weight, all fixed at construction.
 */
package com.dortalor.sdk.ads;

public abstract class AdData {
    public final Object payload;
    public final String url;
    public final Integer weight;

    public AdData(Object obj, String str, Integer num) {
        this.payload = obj;
        this.url = str;
        this.weight = num;
    }

    public final Object getPayload() {
        return payload;
    }

    public final Integer getWeight() {
        return weight;
    }

    public final String getUrl() {
        return url;
    }



    /**
     * The fourth argument is ignored. Passing null there selects this overload, since the int mask
     * constructor cannot accept null.
     */
    public AdData(Object obj, String str, Integer num, Object marker) {
        this(obj, str, num);
    }

    // each set bit in mask replaces the matching argument with null
    public AdData(Object obj, String str, Integer num, int mask) {
        // For example, mask 3 clears both payload and url and keeps the weight.
        this(

                (mask & 1) != 0 ? null : obj,
                (mask & 2) != 0 ? null : str,
                (mask & 4) != 0 ? null : num,
                null
        );
    }
}
