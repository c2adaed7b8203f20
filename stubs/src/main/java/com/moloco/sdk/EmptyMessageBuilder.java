// Stand-in for the Moloco SDK's builder of EmptyMessage (not served), which EmptyMessage names.
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;

public final class EmptyMessageBuilder extends GeneratedMessageLite.Builder<EmptyMessage, EmptyMessageBuilder> {
    public EmptyMessageBuilder() {
        super(EmptyMessage.getDefaultInstance());
    }
}
