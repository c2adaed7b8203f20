// Stand-in for Smaato's SDK (not served by any registry): its two-argument consumer, as app.nativead.BiConsumerAdapter implements it.
package com.smaato.sdk.core.util.fi;

public interface BiConsumer<T, U> {
    void accept(T first, U second);
}
