// Stand-in for the Playgap SDK's reward-screen error (not served).
package io.playgap.sdk;

public final class ClaimRewardError {
    private final String message;

    public ClaimRewardError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
