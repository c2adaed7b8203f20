/*
 * Abstract Binder base that receives IKSdkConnectInterface calls, with a transaction offset of
 * zero.
 */
package com.google.ik_sdk.connect;

import android.os.Binder;

import com.dortalor.android.sdk.ik_log.IKSdkConnectInterface;

public abstract class SdkBuildInfo extends Binder implements IKSdkConnectInterface {
    public static final int transactionOffset = 0;
}
