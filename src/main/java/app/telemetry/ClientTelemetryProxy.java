/*
 * Binder proxy for the client telemetry service, built over a raw IBinder with that service's
 * interface descriptor.
 */
package app.telemetry;

import android.os.IBinder;

import adinternal.BaseBinderProxy;

public final class ClientTelemetryProxy extends BaseBinderProxy {
    public ClientTelemetryProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.common.internal.service.IClientTelemetryService", 1);
    }
}
