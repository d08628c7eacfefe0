/*
 * Connection client for the client telemetry service. It gives the service descriptor and start
 * action used for binding, requires Play services, and advertises TelemetryFeatures.ALL as its
 * features. While connecting, it adds the options' api name, if there is one, to the service
 * request extras. Once bound, createServiceInterface turns the returned binder into a
 * ClientTelemetryProxy.
 */
package app.telemetry;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import apiinternal.ConnectionCallbacks;
import apiinternal.OnConnectionFailedListener;

import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

import common.Feature;

import features.TelemetryFeatures;

import telemetrylogging.TelemetryLoggingOptions;

import java.util.Objects;

public final class TelemetryServiceClient extends GmsClient {
    public final TelemetryLoggingOptions options;

    @Override
    public final Bundle getGetServiceRequestExtraArgs() {
        TelemetryLoggingOptions telemetryOptions = this.options;
        // The constructor stores options without checking them, so null options fail here when the
        // client connects.
        Objects.requireNonNull(telemetryOptions);
        Bundle bundle = new Bundle();
        String api = telemetryOptions.api;
        // A null api gives an empty bundle rather than a null entry.
        if (api != null) {
            bundle.putString("api", api);
        }
        return bundle;
    }

    public TelemetryServiceClient(Context context, Looper looper, ClientSettings clientSettings, TelemetryLoggingOptions options, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener connectionFailedListener) {
        super(context, looper, 270, clientSettings, connectionCallbacks, connectionFailedListener);
        this.options = options;
    }

    @Override
    public final int getMinApkVersion() {
        return 203400000;
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        ClientTelemetryProxy iClientTelemetryService;
        if (iBinder == null) {
            // A null binder gives a null interface.
            iClientTelemetryService = null;
        } else {
            // A local ClientTelemetryProxy in the same process is reused, otherwise a new proxy
            // wraps the remote binder. The descriptor must match getServiceDescriptor.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
            if (queryLocalInterface instanceof ClientTelemetryProxy) {
                iClientTelemetryService = (ClientTelemetryProxy) queryLocalInterface;
            } else {
                iClientTelemetryService = new ClientTelemetryProxy(iBinder);
            }
        }
        return iClientTelemetryService;
    }

    @Override
    public final Feature[] getApiFeatures() {
        return TelemetryFeatures.ALL;
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final boolean requiresGooglePlayServices() {
        return true;
    }
}
