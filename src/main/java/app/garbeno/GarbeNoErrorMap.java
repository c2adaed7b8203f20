/*
 * Builds a lookup table from each UbCacheError ordinal to a case number, so a switch elsewhere can
 * branch on it. TTL_EXPIRED maps to 1, NO_AD maps to 2, and every other constant stays 0.
 */
package app.garbeno;

import com.smaato.sdk.core.ub.cacheerror.UbCacheError;

public abstract class GarbeNoErrorMap {
    public static final int[] $SwitchMap$com$smaato$sdk$core$ub$cacheerror$UbCacheError = new int[UbCacheError.values().length];

    static {
        // Each NoSuchFieldError catch lets the table still load if that constant is absent from
        // the UbCacheError class present at runtime.
        try {
            $SwitchMap$com$smaato$sdk$core$ub$cacheerror$UbCacheError[UbCacheError.TTL_EXPIRED.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$smaato$sdk$core$ub$cacheerror$UbCacheError[UbCacheError.NO_AD.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
    }
}
