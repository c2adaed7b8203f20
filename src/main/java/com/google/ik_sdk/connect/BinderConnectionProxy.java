/*
 * Client-side proxy for a remote IKSdkConnectInterface. Each call packs its arguments into a
 * pooled Parcel behind the interface token and runs a synchronous transact with its own code, from
 * 1 to 4. It then rethrows any remote exception and reads the reply. The receiving side must use
 * the same codes and the same argument order.
 */
package com.google.ik_sdk.connect;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortalor.android.sdk.ik_log.IKSdkConnectInterface;

public final class BinderConnectionProxy implements IKSdkConnectInterface {
    public final IBinder remote;

    public BinderConnectionProxy(@NonNull IBinder remote) {
        this.remote = remote;
    }

    @NonNull
    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    @Nullable
    @Override
    public String ikLogLevel() throws RemoteException {
        // Both parcels come from a shared pool and return to it in the finally block, even when
        // transact or readException throws.
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.dortalor.android.sdk.ik_log.IKSdkConnectInterface");
            // Flags 0 makes the call blocking, so transact returns only after the remote side has
            // written the reply.
            this.remote.transact(1, data, reply, 0);
            // Must come before readString, because the reply starts with the status header. A
            // remote error is rethrown here.
            reply.readException();
            return reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public void setIkLogLevel(@Nullable String level) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.dortalor.android.sdk.ik_log.IKSdkConnectInterface");
            data.writeString(level);
            this.remote.transact(2, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public void registerCallback(@Nullable ConnectCallback callback) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.dortalor.android.sdk.ik_log.IKSdkConnectInterface");
            // Writes the callback's binder, or a null binder when callback is null, so the remote
            // side can call back into this process.
            data.writeStrongInterface(callback);
            this.remote.transact(3, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public void unregisterCallback(@Nullable ConnectCallback callback) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.dortalor.android.sdk.ik_log.IKSdkConnectInterface");
            data.writeStrongInterface(callback);
            this.remote.transact(4, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
