// Stand-in for Smaato's com.smaato.sdk.video.fi.NonNullConsumer (not served): only the members that vast/consumers use; none does any work.
package com.smaato.sdk.video.fi;

public interface NonNullConsumer {
    void accept(Object a0);
}
