/*
 * Runs the app-open load from AppOpenAd.load on a background executor, using arguments captured on
 * the main thread. run repeats the inline load steps. Unlike the inline path, it also catches an
 * IllegalStateException from any step and reports it under "AppOpenAd.load" instead of letting it
 * escape the executor thread.
 */
package app.appopen;

import android.content.Context;
import android.os.RemoteException;

import ads.AdRequest;

import com.google.android.gms.internal.ads.ErrorReporter;

import adclient.AdManager;
import adclient.AdManagerCreator;
import adclient.AdRequestData;
import adclient.AdRequestParcelFactory;
import adclient.AdSizeParcel;
import adclient.ClientApiFactory;
import adclient.ClientRegistry;
import adclient.OrientationParcel;

import java.util.Objects;

import adinternal.AdLog;
import adinternal.AdapterCreator;
import adinternal.AppOpenLoadCallbackAdapter;

public final class LoadAdRunnable implements Runnable {
    /**
     * Fields are set only by the constructor and read only by run.
     */
    public final Context context;
    public final String adUnitId;
    public final AdRequest request;
    public final int orientation;
    public final AppOpenAd.LoadCallback callback;

    @Override
    public final void run() {
        Context context = this.context;
        String adUnitId = this.adUnitId;
        AdRequest request = this.request;
        int orientation = this.orientation;
        AppOpenAd.LoadCallback loadCallback = this.callback;
        try {
            // A null request throws NullPointerException here, and that exception is not caught by
            // either handler.
            AdRequestData requestData = request.requestData;
            AdapterCreator adapterCreator = new AdapterCreator();
            AdRequestParcelFactory parcelFactory = AdRequestParcelFactory.INSTANCE;
            try {
                // keeps the RemoteException handler reachable
                if (false) {
                    throw (RemoteException) null;
                }
                AdSizeParcel adSize = AdSizeParcel.forAppOpenAd();
                ClientApiFactory factory = ClientRegistry.INSTANCE.clientApiFactory;
                // A null factory also throws NullPointerException, which the IllegalStateException
                // handler below does not catch.
                Objects.requireNonNull(factory);
                AdManager adManager = (AdManager) new AdManagerCreator(factory, context, adSize, adUnitId, adapterCreator, 1).create(context, false);
                OrientationParcel orientationParcel = new OrientationParcel(orientation);
                // A null manager skips the load without reporting anything.
                if (adManager != null) {
                    adManager.setOrientation(orientationParcel);
                    adManager.setAppOpenListener(new AppOpenLoadCallbackAdapter(loadCallback, adUnitId));
                    adManager.loadAd(parcelFactory.create(context, requestData));
                }
            } catch (RemoteException e) {
                AdLog.warn("#007 Could not call remote method.", e);
            }
        } catch (IllegalStateException e) {
            // RemoteException is handled by the inner try and only logged. This handler receives
            // only IllegalStateException and sends it to the context's error reporter.
            ErrorReporter.forContext(context).report(e, "AppOpenAd.load");
        }
    }

    public LoadAdRunnable(Context context, String adUnitId, AdRequest adRequest, int orientation, AppOpenAd.LoadCallback loadCallback) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.request = adRequest;
        this.orientation = orientation;
        this.callback = loadCallback;
    }
}
