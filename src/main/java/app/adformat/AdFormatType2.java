/*
 * Three ad formats. Reordering the constants changes their ordinals, 0 to 2.
 */
package app.adformat;

/**
 * The ad formats that signals are collected for, in the order whose ordinals the signal provider
 * maps.
 */
public enum AdFormatType2 {
    INTERSTITIAL,
    REWARDED,
    BANNER
}
