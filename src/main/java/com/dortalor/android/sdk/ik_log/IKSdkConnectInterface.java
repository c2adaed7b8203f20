/*
 * Declares an Android Binder interface, extending IInterface, for reading and setting a log level
 * string and for registering or unregistering ConnectCallback listeners; any of these calls may
 * throw RemoteException.
 */
package com.dortalor.android.sdk.ik_log;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.ik_sdk.connect.ConnectCallback;

public interface IKSdkConnectInterface extends IInterface {
    String DESCRIPTOR = "com.dortalor.android.sdk.ik_log.IKSdkConnectInterface";

    String ikLogLevel() throws RemoteException;

    void registerCallback(ConnectCallback callback) throws RemoteException;

    void setIkLogLevel(String ikLogLevel) throws RemoteException;

    void unregisterCallback(ConnectCallback callback) throws RemoteException;
}
