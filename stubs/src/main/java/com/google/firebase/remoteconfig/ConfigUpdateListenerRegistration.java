// Stand-in for Firebase Remote Config's ConfigUpdateListenerRegistration (not served): removes a registered update listener.
package com.google.firebase.remoteconfig;

public interface ConfigUpdateListenerRegistration {
    void remove();
}
