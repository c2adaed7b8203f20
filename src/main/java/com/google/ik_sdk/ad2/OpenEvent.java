/*
 * Ad type whose name is fixed to "open" through the superclass constructor.
 */
package com.google.ik_sdk.ad2;

import com.google.ik_sdk.callback.AdType2;

public final class OpenEvent extends AdType2 {

    public OpenEvent() {
        super("open");
    }
}
