// Stand-in for the Moloco SDK's protobuf message Vector (not served): its default instance and the two fields that VectorBuilder sets.
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;

public final class Vector extends GeneratedMessageLite<Vector, VectorBuilder> {
    private static final Vector DEFAULT_INSTANCE = new Vector();
    private float x_;
    private float y_;

    public static void setX(Vector vector, float f) {
        vector.x_ = f;
    }

    public static void setY(Vector vector, float f) {
        vector.y_ = f;
    }

    public static Vector getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        return StandInMessages.answer(method, DEFAULT_INSTANCE, Vector::new);
    }
}
