package com.google.ik_sdk.mediation

/**
 * The FairBid custom event's interstitial that SetupWrapper hands on as an ad callback holder;
 * written from its callers (they read none of its members yet).
 */
class AdEventTracker2
