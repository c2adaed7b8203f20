/*
 * Empty final class with no members, so it holds no state.
 */
package com.google.ik_sdk.reward;

public final class RewardHolder {
}
