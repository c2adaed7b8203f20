// Stand-in for the Moloco SDK's media type enum (not served), as MediaTypeMessage.getType reads it.
package com.moloco.sdk;

public enum MediaType {
    UNKNOWN_TYPE,
    LOGO,
    IMAGE,
    VIDEO,
    UNRECOGNIZED
}
