// Stand-in for Firebase Remote Config's FirebaseRemoteConfigException (not served).
package com.google.firebase.remoteconfig;

/**
 * Extends Exception here, while the library's class extends FirebaseException.
 */
public class FirebaseRemoteConfigException extends Exception {
    public FirebaseRemoteConfigException(String message) {
        super(message);
    }
}
