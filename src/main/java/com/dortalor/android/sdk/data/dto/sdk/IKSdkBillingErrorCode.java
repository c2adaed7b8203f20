/*
 * Numbers billing failures from 9101 upward, with 9199 for any other error; listeners receive both
 * fields through IKBillingError.
 */
package com.dortalor.android.sdk.data.dto.sdk;

import org.jetbrains.annotations.NotNull;

/**
 * Billing failures reported to the billing and purchase listeners; each constant pairs a numeric
 * code with a fixed message.
 */
public enum IKSdkBillingErrorCode {

    /**
     * Keep each code unique: IKBillingError keeps only the number and message, not the constant.
     */
    BILLING_CONTEXT_NOT_VALID(9101, "The provided context is not valid."),
    BILLING_PRODUCT_NOT_FOUND(9102, "The product was not found."),
    BILLING_ERROR_FAILED_LOAD_PURCHASES(9103, "Failed to load purchases."),
    BILLING_ERROR_FAILED_TO_INITIALIZE_PURCHASE(9104, "Failed to initialize the purchase."),
    BILLING_ERROR_INVALID_SIGNATURE(9105, "The purchase signature is not valid."),
    BILLING_ERROR_SKUDETAILS_FAILED(9106, "Failed to load product details."),
    BILLING_NO_HAVE_READY_PURCHASES_PRODUCT(9107, "No purchased product is ready."),
    BILLING_UPGRADE_NOT_VALID(9108, "The subscription upgrade is not valid."),
    BILLING_ERROR_OTHER_ERROR(9199, "Other billing error.");

    /**
     * Fixed per constant; getMessage's NotNull tells Kotlin callers it is never null.
     */
    private final int code;
    @NotNull
    private final String message;

    IKSdkBillingErrorCode(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * final on an enum method stops constant bodies from overriding it.
     */
    public final int getCode() {
        return code;
    }

    @NotNull
    public final String getMessage() {
        return message;
    }
}
