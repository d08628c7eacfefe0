/*
 * Starts loading an app-open ad. load checks its arguments on the main thread and initializes
 * flags, then either hands the request to a LoadAdRunnable on a background executor or loads
 * inline. Both paths do the same work: create an ad manager sized for app-open ads, give it the
 * requested orientation, wrap the caller's LoadCallback in an AppOpenLoadCallbackAdapter as its
 * listener, and send the request data. Subclasses supply the loaded ad's response info, its
 * full-screen content callback and show.
 */
package app.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;

import ads.AdLoadCallback;
import ads.AdRequest;
import ads.FullScreenContentCallback;
import ads.ResponseInfo;

import com.google.android.gms.common.internal.Preconditions;

import adclient.AdManager;
import adclient.AdManagerCreator;
import adclient.AdRequestData;
import adclient.AdRequestParcelFactory;
import adclient.AdSizeParcel;
import adclient.ClientApiFactory;
import adclient.ClientFlags;
import adclient.ClientRegistry;
import adclient.OrientationParcel;

import java.util.Objects;

import adinternal.AdExecutors;
import adinternal.AdFlags;
import adinternal.AdLog;
import adinternal.AdapterCreator;
import adinternal.AppOpenLoadCallbackAdapter;
import adinternal.FlagGates;

public abstract class AppOpenAd {
    public static void load(Context context, String adUnitId, AdRequest adRequest, int orientation, LoadCallback loadCallback) {
        Preconditions.checkNotNull(context, "Context cannot be null.");
        Preconditions.checkNotNull(adUnitId, "adUnitId cannot be null.");
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        // Flags must be initialized before the gate below reads them.
        AdFlags.initialize(context);
        // Both the gate and the flag must be true to go to the background. If either is false, the
        // load runs inline on the calling main thread.
        if (((Boolean) FlagGates.BACKGROUND_LOAD_GATE.value()).booleanValue() && ((Boolean) ClientFlags.INSTANCE.flagReader.read(AdFlags.BACKGROUND_LOAD)).booleanValue()) {
            AdExecutors.BACKGROUND.execute(new LoadAdRunnable(context, adUnitId, adRequest, orientation, loadCallback));
            return;
        }
        // adRequest is not null-checked, so a null request throws NullPointerException at this
        // field access.
        AdRequestData requestData = adRequest.requestData;
        AdapterCreator adapterCreator = new AdapterCreator();
        AdRequestParcelFactory parcelFactory = AdRequestParcelFactory.INSTANCE;
        try {
            // keeps the RemoteException handler reachable
            if (false) {
                throw (RemoteException) null;
            }
            AdSizeParcel adSize = AdSizeParcel.forAppOpenAd();
            ClientApiFactory factory = ClientRegistry.INSTANCE.clientApiFactory;
            Objects.requireNonNull(factory);
            // If create returns null, no listener is set and no load starts.
            AdManager adManager = (AdManager) new AdManagerCreator(factory, context, adSize, adUnitId, adapterCreator, 1).create(context, false);
            OrientationParcel orientationParcel = new OrientationParcel(orientation);
            if (adManager != null) {
                // Orientation and listener are set before loadAd, so the manager has both when the
                // request starts.
                adManager.setOrientation(orientationParcel);
                adManager.setAppOpenListener(new AppOpenLoadCallbackAdapter(loadCallback, adUnitId));
                adManager.loadAd(parcelFactory.create(context, requestData));
            }
        } catch (RemoteException e) {
            // A remote failure is only logged, and the load callback is not invoked from here.
            AdLog.warn("#007 Could not call remote method.", e);
        }
    }

    public abstract ResponseInfo getResponseInfo();

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity);

    public static abstract class LoadCallback extends AdLoadCallback<AppOpenAd> {
    }
}
