// Stand-in for the Playgap SDK's reward (not served).
package io.playgap.sdk;

public final class Reward {
}
