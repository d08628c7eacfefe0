/*
 * Client stub for the IDynamiteLoader binder interface. Each method writes its arguments into a
 * data parcel in a fixed order, sends one transaction with a numeric code, and reads an object
 * wrapper from the reply. The parcel carries no field names, so the argument order and transaction
 * codes must match what the remote side expects.
 */
package app.dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import binder.BaseProxy;
import parcel.ObjectWrapperParcelUtil;
import reader.ObjectWrapperReader;
import wrapper.ObjectWrapper;

public final class DynamiteLoaderV1Proxy extends BaseProxy {
    public DynamiteLoaderV1Proxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoader");
    }

    /**
     * Uses transaction code 7; the boolean is sent as the int 1 or 0 and is followed by the long.
     */
    public final ObjectWrapper loadModuleWithFlags(ObjectWrapper objectWrapper, String str, boolean z, long j) throws RemoteException {
        Parcel parcel = obtainData();
        ObjectWrapperParcelUtil.writeStrongInterface(parcel, objectWrapper);
        parcel.writeString(str);
        parcel.writeInt(z ? 1 : 0);
        parcel.writeLong(j);
        return ObjectWrapperReader.readObjectWrapper(transactAndReadReply(7, parcel));
    }

    /**
     * Uses transaction code 4 with a wrapper, then a string, then an int.
     */
    public final ObjectWrapper loadModule(ObjectWrapper objectWrapper, String str, int i) throws RemoteException {
        Parcel parcel = obtainData();
        ObjectWrapperParcelUtil.writeStrongInterface(parcel, objectWrapper);
        parcel.writeString(str);
        parcel.writeInt(i);
        return ObjectWrapperReader.readObjectWrapper(transactAndReadReply(4, parcel));
    }

    /**
     * Uses transaction code 8; the second wrapper is written after the int, so swapping the two
     * wrappers changes what the remote side receives.
     */
    public final ObjectWrapper loadModuleWithFallback(ObjectWrapper objectWrapper, String str, int i, ObjectWrapper objectWrapper2) throws RemoteException {
        Parcel parcel = obtainData();
        ObjectWrapperParcelUtil.writeStrongInterface(parcel, objectWrapper);
        parcel.writeString(str);
        parcel.writeInt(i);
        ObjectWrapperParcelUtil.writeStrongInterface(parcel, objectWrapper2);
        return ObjectWrapperReader.readObjectWrapper(transactAndReadReply(8, parcel));
    }

    /**
     * Takes the same arguments as loadModule but sends transaction code 2 instead of 4.
     */
    public final ObjectWrapper loadModuleSafe(ObjectWrapper objectWrapper, String str, int i) throws RemoteException {
        Parcel parcel = obtainData();
        ObjectWrapperParcelUtil.writeStrongInterface(parcel, objectWrapper);
        parcel.writeString(str);
        parcel.writeInt(i);
        return ObjectWrapperReader.readObjectWrapper(transactAndReadReply(2, parcel));
    }
}
