package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class MediaTypeMessage extends GeneratedMessageLite<MediaTypeMessage, MediaTypeMessageBuilder> implements MessageLiteOrBuilder {
    private static final MediaTypeMessage DEFAULT_INSTANCE;
    private static volatile Parser<MediaTypeMessage> PARSER;
    public static final int TYPE_FIELD_NUMBER = 1;
    private int type_;

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new MediaTypeMessage();
            case NEW_BUILDER:
                return new MediaTypeMessageBuilder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\f", new Object[]{"type_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (MediaTypeMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static MediaTypeMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static MediaTypeMessage getDefaultInstanceCopy() {
        return DEFAULT_INSTANCE;
    }

    public final MediaType getType() {
        // Map the stored wire number to the enum; unknown numbers become UNRECOGNIZED.
        MediaType forNumber;
        switch (this.type_) {
            case 0:
                forNumber = MediaType.UNKNOWN_TYPE;
                break;
            case 1:
                forNumber = MediaType.LOGO;
                break;
            case 2:
                forNumber = MediaType.IMAGE;
                break;
            case 3:
                forNumber = MediaType.VIDEO;
                break;
            default:
                forNumber = null;
                break;
        }
        return forNumber == null ? MediaType.UNRECOGNIZED : forNumber;
    }

    static {
        MediaTypeMessage defaultInstance = new MediaTypeMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(MediaTypeMessage.class, defaultInstance);
    }
}
