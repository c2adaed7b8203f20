package com.google.ik_sdk.util

/**
 * Slot type for the ad-unit source ActivityTracker keeps; nothing in the SDK calls into it.
 */
class AdUnitSource
