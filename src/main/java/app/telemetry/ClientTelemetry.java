/*
 * A Play services API client that sends TelemetryData to the client telemetry service. The static
 * API links ClientTelemetryBuilder, which creates the TelemetryServiceClient connection, to a
 * client key. sendTelemetryData wraps the data in a TelemetryLogCall task that declares the
 * client-telemetry feature.
 */
package app.telemetry;

import android.content.Context;

import api.Api;
import api.GoogleApi;

import apiinternal.TaskApiCall;

import common.Feature;

import features.TelemetryFeatures;

import remotecall.TelemetryLogCall;

import telemetrylogging.TelemetryLoggingClient;
import telemetrylogging.TelemetryLoggingOptions;

import com.google.android.gms.common.internal.TelemetryData;

import tasks.Task;

public final class ClientTelemetry extends GoogleApi<TelemetryLoggingOptions> implements TelemetryLoggingClient {
    public static final Api<TelemetryLoggingOptions> API;

    public final Task<Void> sendTelemetryData(TelemetryData telemetryData) {
        TaskApiCall.Builder builder = new TaskApiCall.Builder<>();
        builder.features = new Feature[]{TelemetryFeatures.CLIENT_TELEMETRY};
        builder.autoResolveMissingFeatures = false;
        builder.call = new TelemetryLogCall(telemetryData);
        // The returned task completes with the outcome of the TelemetryLogCall run on the
        // connected client.
        return runTaskCall(2, builder.build());
    }

    static {
        // API is built during static initialization, so it exists before any constructor passes it
        // to super.
        Api.ClientKey clientKey = new Api.ClientKey<TelemetryLoggingOptions>();
        ClientTelemetryBuilder telemetryBuilder = new ClientTelemetryBuilder();
        API = new Api<>("ClientTelemetry.API", telemetryBuilder, clientKey);
    }

    public ClientTelemetry(Context context, TelemetryLoggingOptions options) {
        super(context, API, options, GoogleApi.Settings.DEFAULT_SETTINGS);
    }
}
