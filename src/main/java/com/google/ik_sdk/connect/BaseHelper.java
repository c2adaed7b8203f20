/*
 * Receives calls from another process over Binder. The constructor registers this object under its
 * interface descriptor. onTransact checks the caller's token and answers descriptor queries. On
 * transaction 1 it stores the received log level text in AdConfigHolder.levelTag and logs it under
 * "bdm".
 */
package com.google.ik_sdk.connect;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.ik_sdk.ads3.AdConfigHolder;
import com.google.ik_sdk.util.AdLogger;
import com.google.ik_sdk.util.AdsInitState;
import com.google.ik_sdk.util.BdmValueLog;
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto;


public abstract class BaseHelper extends Binder implements ConnectCallback {

    public BaseHelper() {
        // Registering the descriptor lets queryLocalInterface return this object directly when the
        // caller is in the same process.
        attachInterface(this, "com.dortalor.android.sdk.ik_log.IKSdkConnectDataCallback");
    }

    @NonNull
    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, @NonNull Parcel data, @Nullable Parcel reply, int flags) throws RemoteException {
        // Only user-defined transaction codes carry the interface token.
        if (code >= 1 && code <= 16777215) {
            // Throws SecurityException when the parcel's token differs, so a mismatched caller
            // fails before any payload is read.
            data.enforceInterface("com.dortalor.android.sdk.ik_log.IKSdkConnectDataCallback");
        }
        if (code == 1598968902) {
            // Interface descriptor query.
            reply.writeString("com.dortalor.android.sdk.ik_log.IKSdkConnectDataCallback");
            return true;
        } else if (code == 1) {
            String log = data.readString();
            AdsInitState ikStatus = AdsInitState.INSTANCE;

            IKAdapterDto adapter = AdConfigHolder.firstAdapter;
            // A null string is stored as empty text, so levelTag is never null after this call.
            // The log entry below still receives the raw value.
            AdConfigHolder.levelTag = log == null ? "" : log;
            AdLogger adsLog = AdLogger.INSTANCE;
            AdLogger.log("bdm", new BdmValueLog(log));
            // Lets the caller's readException complete without an error.
            reply.writeNoException();
            return true;
        } else {
            return super.onTransact(code, data, reply, flags);
        }
    }
}
