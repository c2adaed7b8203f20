// Stand-in for the Playgap SDK's init error (not served).
package io.playgap.sdk;

public final class InitError {
    private final String message;

    public InitError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
