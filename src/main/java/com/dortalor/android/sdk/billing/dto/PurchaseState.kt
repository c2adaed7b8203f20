/*
 * Ordinals 0, 1 and 2 follow the declaration order, so reordering the constants changes the
 * mapping.
 */
package com.dortalor.android.sdk.billing.dto

/**
 * A purchase's state, in the order of the store's "purchaseState" JSON value.
 */
enum class PurchaseState {
    PURCHASED,
    CANCELED,
    REFUNDED,
}
