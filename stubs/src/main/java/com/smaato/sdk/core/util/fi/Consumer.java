// Stand-in for Smaato's SDK (not served by any registry): its one-argument consumer, as app.banner.state calls it.
package com.smaato.sdk.core.util.fi;

public interface Consumer<T> {
    void accept(T value);
}
