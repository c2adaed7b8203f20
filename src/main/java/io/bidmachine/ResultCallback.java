/*
 * Callback for an operation's outcome: a BMError on failure, or a non-null result object on
 * success.
 */
package io.bidmachine;

import androidx.annotation.NonNull;

import io.bidmachine.utils.BMError;

public interface ResultCallback {

    void onFail(@NonNull BMError error);

    void onSuccess(@NonNull Object data);

}
