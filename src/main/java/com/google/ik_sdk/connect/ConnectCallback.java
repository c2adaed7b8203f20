/*
 * Binder interface for the callbacks that BinderConnectionProxy registers and unregisters with the
 * remote service.
 */
package com.google.ik_sdk.connect;

import android.os.IInterface;

public interface ConnectCallback extends IInterface {}
