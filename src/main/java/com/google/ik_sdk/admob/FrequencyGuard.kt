package com.google.ik_sdk.admob

/**
 * The guard that the native package's LoggerFactory builds, one per call. The app calls none of
 * its members, so it holds none.
 */
class FrequencyGuard
