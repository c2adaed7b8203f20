// Stand-in for the protobuf plumbing of the Moloco SDK's messages (com.moloco.sdk), which no registry
// serves: answers the lite runtime's calls that a builder makes (a new mutable message, the default
// instance); nothing is built, parsed or sent.
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;

import java.util.function.Supplier;

final class StandInMessages {
    private StandInMessages() {
    }

    static Object answer(GeneratedMessageLite.MethodToInvoke method, Object defaultInstance, Supplier<Object> newInstance) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return newInstance.get();
            case GET_DEFAULT_INSTANCE:
                return defaultInstance;
            // Other calls throw, while generated lite messages also answer NEW_BUILDER,
            // BUILD_MESSAGE_INFO and GET_PARSER.
            default:
                throw new UnsupportedOperationException();
        }
    }
}
