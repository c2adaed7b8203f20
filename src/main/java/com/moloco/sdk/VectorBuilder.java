/*
 * Builds Vector messages: setX and setY each call copyOnWrite, then pass the builder's held Vector
 * and the float to Vector's static setter of the same name.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class VectorBuilder extends GeneratedMessageLite.Builder<Vector, VectorBuilder> implements MessageLiteOrBuilder {
    public VectorBuilder() {
        super(Vector.getDefaultInstance());
    }

    public final void setY(float f) {
        // Copy first so an already built Vector is untouched.
        copyOnWrite();
        Vector.setY((Vector) this.instance, f);
    }
    public final void setX(float f) {
        copyOnWrite();
        Vector.setX((Vector) this.instance, f);
    }
}
