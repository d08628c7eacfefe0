/*
 * Factory that the ClientTelemetry API uses to create its connection. buildClient casts the
 * generic options to TelemetryLoggingOptions and passes them, along with the looper, settings and
 * connection callbacks, to a new TelemetryServiceClient.
 */
package app.telemetry;

import android.content.Context;
import android.os.Looper;

import api.Api;

import apiinternal.ConnectionCallbacks;
import apiinternal.OnConnectionFailedListener;

import com.google.android.gms.common.internal.ClientSettings;

import telemetrylogging.TelemetryLoggingOptions;

public final class ClientTelemetryBuilder extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object apiOptions, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener connectionFailedListener) {
        // Options of any other type throw ClassCastException here.
        TelemetryLoggingOptions options = (TelemetryLoggingOptions) apiOptions;
        return new TelemetryServiceClient(context, looper, clientSettings, options, connectionCallbacks, connectionFailedListener);
    }
}
