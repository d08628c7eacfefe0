/*
 * Client stub for IDynamiteLoaderV2. Its two calls write the same four arguments in the order
 * wrapper, string, int, wrapper, and differ only in transaction code, 3 or 2. Each call returns
 * the wrapper read from the reply.
 */
package app.dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import binder.BaseProxy;
import parcel.ObjectWrapperParcelUtil;
import reader.ObjectWrapperReader;
import wrapper.ObjectWrapper;

public final class DynamiteLoaderV2Proxy extends BaseProxy {
    public DynamiteLoaderV2Proxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoaderV2");
    }

    public final ObjectWrapper loadModuleV2WithFallback(ObjectWrapper objectWrapper, String str, int i, ObjectWrapper objectWrapper2) throws RemoteException {
        Parcel parcel = obtainData();
        ObjectWrapperParcelUtil.writeStrongInterface(parcel, objectWrapper);
        parcel.writeString(str);
        parcel.writeInt(i);
        ObjectWrapperParcelUtil.writeStrongInterface(parcel, objectWrapper2);
        return ObjectWrapperReader.readObjectWrapper(transactAndReadReply(3, parcel));
    }

    /**
     * The parcel layout is identical to loadModuleV2WithFallback, so only code 2 selects a
     * different remote method.
     */
    public final ObjectWrapper loadModuleV2(ObjectWrapper objectWrapper, String str, int i, ObjectWrapper objectWrapper2) throws RemoteException {
        Parcel parcel = obtainData();
        ObjectWrapperParcelUtil.writeStrongInterface(parcel, objectWrapper);
        parcel.writeString(str);
        parcel.writeInt(i);
        ObjectWrapperParcelUtil.writeStrongInterface(parcel, objectWrapper2);
        return ObjectWrapperReader.readObjectWrapper(transactAndReadReply(2, parcel));
    }
}
