// Stand-in for Smaato's com.smaato.sdk.core.util.fi.Consumer (not served): only the members that app/vast/callbacks, richmedia/di, smaato/di, smaato/nativead, vast, vast/consumers use; none does any work.
package com.smaato.sdk.core.util.fi;

public interface Consumer {
    void accept(Object a0);
}
