package com.google.ik_sdk.billing;

import java.util.List;

/**
 * Receives one product query outcome: either the loaded list or a failure message.
 */
public interface ProductCallback {
    void onFailure(String str);

    void onProductsLoaded(List list);
}
