package chart;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;

import values.ValueListener;
import values.ValueBundle;
import values.ValueKey;
import values.ValueMap;

import support.ContextHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

import render.AppComponent;
import render.Cache;
import render.CacheDispatcher;
import render.CombinedProvider;
import render.Defaults;
import render.DefaultsProvider;
import render.DelegateProvider;
import render.InstanceProvider;
import render.MapProvider;
import render.Network;
import render.NetworkDispatcher;
import render.Provider;
import render.Request;
import render.ResponseDelivery;
import render.ResponseListener;
import render.ResponseProvider;
import render.Scheduler;
import render.Schedulers;
import render.Sources;
import render.SingleProvider;
import render.SingletonProvider;
import render.TransformProvider;
import render.ValueProvider;

/**
 * Each constructor stores different types in the same fields, and every method casts a field to
 * the type one particular constructor put there. A method used on an instance built by a different
 * constructor throws ClassCastException, or NullPointerException where that constructor left the
 * field null.
 */
public class ChartTransformer {

    // The fields are shared by several roles; what each one holds depends on the constructor used.
    public Object valueMatrix;
    public Object offsetMatrix;
    public Object scratchMatrix;
    public Object networkQueue;
    public Object cache;
    public Object viewPort;
    public Object dispatchers;
    public Object listeners;
    public Object cacheDispatcher;
    public Object parent;

    public Object pointBuffer;

    /**
     * Sets up seven ValueMap sections and a one-element counter for uniqueKey. cacheDispatcher and
     * pointBuffer stay null here, so uniqueKey returns keys unchanged and buildBundle skips the
     * parent entries.
     */
    public ChartTransformer() {
        valueMatrix = new ValueMap();
        offsetMatrix = new ValueMap();
        scratchMatrix = new ValueMap();
        networkQueue = new ValueMap();
        cache = new ValueMap();
        viewPort = new ValueMap();
        dispatchers = new ValueMap();
        listeners = new int[] { 0 };
    }

    /**
     * Pixel conversion goes through valueMatrix, then the view port's matrix, then offsetMatrix.
     * scratchMatrix only holds inverses. pointBuffer is a shared two-float buffer, so the
     * point-conversion methods must not run on two threads at once.
     */
    public ChartTransformer(ChartViewPort viewPort) {
        valueMatrix = new Matrix();
        offsetMatrix = new Matrix();
        dispatchers = new float[1];
        cacheDispatcher = new float[1];
        parent = new float[1];
        listeners = new float[1];
        scratchMatrix = new Matrix();
        pointBuffer = new float[2];
        networkQueue = new Matrix();
        cache = new Matrix();
        this.viewPort = viewPort;
    }

    /**
     * valueMatrix counts request sequence numbers, offsetMatrix is the set of added requests,
     * scratchMatrix is the cache queue and networkQueue is the network queue.
     */
    public ChartTransformer(Cache cache, Network network, int threadCount) {
        // threadCount is not used; four network dispatchers are always created.
        ResponseDelivery delivery = new ResponseDelivery(new Handler(Looper.getMainLooper()));
        valueMatrix = new AtomicInteger();
        offsetMatrix = new HashSet<>();
        scratchMatrix = new PriorityBlockingQueue<>();
        networkQueue = new PriorityBlockingQueue<>();
        parent = new ArrayList<>();
        listeners = new ArrayList<>();
        this.cache = cache;
        this.viewPort = network;
        dispatchers = new NetworkDispatcher[4];
        this.pointBuffer = delivery;
    }

    /**
     * Each step reads fields assigned by earlier steps: scratchMatrix, networkQueue, viewPort and
     * cache. Moving a step ahead of the assignment it reads passes null into a provider. Every
     * provider that goes into a field is wrapped in SingletonProvider unless it already is one.
     */
    public ChartTransformer(AppComponent component, Context context, String name) {
        offsetMatrix = this;
        valueMatrix = component;
        Objects.requireNonNull(context, "instance cannot be null");
        scratchMatrix = new InstanceProvider(context);
        Objects.requireNonNull(name, "instance cannot be null");
        networkQueue = new InstanceProvider(name);
        Provider contextProvider = (Provider) scratchMatrix;
        Provider configProvider = ((AppComponent) valueMatrix).configProvider;
        Provider storeProvider = ((AppComponent) valueMatrix).storeProvider;
        cache = new MapProvider(contextProvider, configProvider, storeProvider);
        SingleProvider single = new SingleProvider(configProvider, 1);
        // Reading the field makes sure SingletonProvider is initialised.
        Object unset = SingletonProvider.UNSET;
        Provider cachedSingle;
        if ((Object) single instanceof SingletonProvider) {
            cachedSingle = single;
        } else {
            cachedSingle = new SingletonProvider(single);
        }

        viewPort = cachedSingle;
        contextProvider = (Provider) scratchMatrix;
        Provider executorProvider = ((AppComponent) valueMatrix).executorProvider;
        Provider clockProvider = ((AppComponent) valueMatrix).clockProvider;
        Provider mapProvider = (Provider) cache;
        Scheduler scheduler = Schedulers.instance;
        Provider loggerProvider = ((AppComponent) valueMatrix).loggerProvider;
        // This transform is built on the map provider in cache. The second transform below uses
        // the value provider instead.
        TransformProvider firstTransform = new TransformProvider(contextProvider, executorProvider, clockProvider, mapProvider, cachedSingle, scheduler, loggerProvider, 10);
        Provider cachedFirstTransform;
        if ((Object) firstTransform instanceof SingletonProvider) {
            cachedFirstTransform = firstTransform;
        } else {
            cachedFirstTransform = new SingletonProvider(firstTransform);
        }

        dispatchers = cachedFirstTransform;
        clockProvider = ((AppComponent) valueMatrix).clockProvider;
        contextProvider = (Provider) scratchMatrix;
        Provider nameProvider = (Provider) networkQueue;
        Provider singleProvider = (Provider) viewPort;
        loggerProvider = ((AppComponent) valueMatrix).loggerProvider;
        // This response is built on the first transform. The one stored in pointBuffer is built on
        // the second.
        Provider firstResponse = new ResponseProvider(clockProvider, contextProvider, nameProvider, cachedFirstTransform, singleProvider, loggerProvider, 5);
        if (firstResponse instanceof SingletonProvider) {
            cacheDispatcher = firstResponse;
        } else {
            cacheDispatcher = new SingletonProvider(firstResponse);
        }

        contextProvider = (Provider) scratchMatrix;
        configProvider = ((AppComponent) valueMatrix).configProvider;
        storeProvider = ((AppComponent) valueMatrix).storeProvider;
        ValueProvider valueProvider = new ValueProvider(contextProvider, configProvider, storeProvider);
        parent = valueProvider;
        executorProvider = ((AppComponent) valueMatrix).executorProvider;
        clockProvider = ((AppComponent) valueMatrix).clockProvider;
        singleProvider = (Provider) viewPort;
        loggerProvider = ((AppComponent) valueMatrix).loggerProvider;
        TransformProvider secondTransform = new TransformProvider(contextProvider, executorProvider, clockProvider, valueProvider, singleProvider, scheduler, loggerProvider, 11);
        Provider cachedSecondTransform;
        if ((Object) secondTransform instanceof SingletonProvider) {
            cachedSecondTransform = secondTransform;
        } else {
            cachedSecondTransform = new SingletonProvider(secondTransform);
        }

        listeners = cachedSecondTransform;
        clockProvider = ((AppComponent) valueMatrix).clockProvider;
        contextProvider = (Provider) scratchMatrix;
        nameProvider = (Provider) networkQueue;
        singleProvider = (Provider) viewPort;
        loggerProvider = ((AppComponent) valueMatrix).loggerProvider;
        Provider secondResponse = new ResponseProvider(clockProvider, contextProvider, nameProvider, cachedSecondTransform, singleProvider, loggerProvider, 6);
        if (secondResponse instanceof SingletonProvider) {
            pointBuffer = secondResponse;
        } else {
            pointBuffer = new SingletonProvider(secondResponse);
        }
    }

    /**
     * context and holder must be non-null, or requireNonNull throws before any provider is built.
     * At the end, pointBuffer holds the combined provider.
     */
    public ChartTransformer(AppComponent component, Context context, String name, ContextHolder holder) {
        cache = this;
        networkQueue = component;
        valueMatrix = context;
        offsetMatrix = holder;
        scratchMatrix = name;
        Objects.requireNonNull(context, "instance cannot be null");
        viewPort = new InstanceProvider(context);
        Objects.requireNonNull(holder, "instance cannot be null");
        dispatchers = new InstanceProvider(holder);
        Provider sourceProvider = ((AppComponent) networkQueue).sourceProvider;
        Provider delegate = new DelegateProvider(sourceProvider, 21);
        // Reading the field makes sure SingletonProvider is initialised.
        Object unset = SingletonProvider.UNSET;
        if (delegate instanceof SingletonProvider) {
            cacheDispatcher = delegate;
        } else {
            cacheDispatcher = new SingletonProvider(delegate);
        }

        Provider sources = Sources.instance;
        if (sources instanceof SingletonProvider) {
            parent = sources;
        } else {
            parent = new SingletonProvider(sources);
        }

        DefaultsProvider defaults = Defaults.instance;
        Provider cachedDefaults;
        if ((Object) defaults instanceof SingletonProvider) {
            cachedDefaults = defaults;
        } else {
            cachedDefaults = new SingletonProvider(defaults);
        }

        listeners = cachedDefaults;
        Provider contextProvider = (Provider) viewPort;
        Provider executorProvider = ((AppComponent) networkQueue).executorProvider;
        Provider holderProvider = (Provider) dispatchers;
        Provider clockProvider = ((AppComponent) networkQueue).clockProvider;
        Provider delegateProvider = (Provider) cacheDispatcher;
        Provider sourcesProvider = (Provider) parent;
        Scheduler scheduler = Schedulers.instance;
        Provider combined = new CombinedProvider(contextProvider, executorProvider, holderProvider, clockProvider, delegateProvider, sourcesProvider, scheduler, cachedDefaults, 1);
        if (combined instanceof SingletonProvider) {
            pointBuffer = combined;
        } else {
            pointBuffer = new SingletonProvider(combined);
        }
    }

    /**
     * The item is stored in the third section under the key uniqueKey returns, which may differ
     * from the argument. Callers must keep the returned key.
     */
    public ValueKey registerItem(ValueKey key, ValueListener value) {
        ValueKey uniqueKey = this.uniqueKey(key);
        ((ValueMap) scratchMatrix).setItem(uniqueKey, value);
        return uniqueKey;
    }

    /**
     * Same as registerItem, but stores into the second section.
     */
    public ValueKey registerSecondaryItem(ValueKey key, ValueListener value) {
        ValueKey uniqueKey = this.uniqueKey(key);
        ((ValueMap) offsetMatrix).setItem(uniqueKey, value);
        return uniqueKey;
    }

    /**
     * The result comes from PointD.obtain, not from pointBuffer, so a later conversion does not
     * overwrite it.
     */
    public PointD pixelForValues(float x, float y) {
        ((float[]) pointBuffer)[0] = x;
        ((float[]) pointBuffer)[1] = y;
        this.pointValuesToPixel((float[]) pointBuffer);
        return PointD.obtain(((float[]) pointBuffer)[0], ((float[]) pointBuffer)[1]);
    }

    /**
     * Entries from parent are added before the seven sections are set.
     */
    public ValueMap buildBundle() {
        ValueBundle bundle = new ValueBundle();
        if ((ValueMap) parent != null) {
            bundle.addAll((ValueMap) parent);
        }

        bundle.setSection(ValueKey.FIRST_SECTION, (ValueMap) valueMatrix);
        bundle.setSection(ValueKey.SECOND_SECTION, (ValueMap) offsetMatrix);
        bundle.setSection(ValueKey.THIRD_SECTION, (ValueMap) scratchMatrix);
        bundle.setSection(ValueKey.FOURTH_SECTION, (ValueMap) networkQueue);
        bundle.setSection(ValueKey.FIFTH_SECTION, (ValueMap) cache);
        bundle.setSection(ValueKey.SIXTH_SECTION, (ValueMap) viewPort);
        bundle.setSection(ValueKey.SEVENTH_SECTION, (ValueMap) dispatchers);
        return bundle;
    }

    public PointD valuesForPixel(float x, float y) {
        PointD result = PointD.obtain(0.0D, 0.0D);
        this.fillValuesForPixel(x, y, result);
        return result;
    }

    public void fillValuesForPixel(float x, float y, PointD out) {
        ((float[]) pointBuffer)[0] = x;
        ((float[]) pointBuffer)[1] = y;
        this.pixelsToValue((float[]) pointBuffer);
        out.x = ((float[]) pointBuffer)[0];
        out.y = ((float[]) pointBuffer)[1];
    }

    /**
     * Same order as pointValuesToPixel. The path is changed in place.
     */
    public void pathValueToPixel(Path path) {
        path.transform((Matrix) valueMatrix);
        path.transform(((ChartViewPort) viewPort).matrix);
        path.transform((Matrix) offsetMatrix);
    }

    /**
     * Undoes pointValuesToPixel by inverting in the reverse order: offset, view port, value. The
     * reset means a non-invertible offset matrix maps points through the identity.
     */
    public void pixelsToValue(float[] points) {
        Matrix inverse = (Matrix) scratchMatrix;
        inverse.reset();
        ((Matrix) offsetMatrix).invert(inverse);
        inverse.mapPoints(points);
        ((ChartViewPort) viewPort).matrix.invert(inverse);
        inverse.mapPoints(points);
        ((Matrix) valueMatrix).invert(inverse);
        inverse.mapPoints(points);
    }

    public void pointValuesToPixel(float[] points) {
        ((Matrix) valueMatrix).mapPoints(points);
        ((ChartViewPort) viewPort).matrix.mapPoints(points);
        ((Matrix) offsetMatrix).mapPoints(points);
    }

    /**
     * In the normal case the origin moves to the content's left and bottom edge. For example,
     * chartHeight 500 and contentRect.bottom 480 give offsetBottom 20, so the y shift is 480.
     * Combined with the negative y scale of valueMatrix, the minimum value sits at the bottom and
     * larger values rise. Inverted, y' = top − y, so the minimum sits at the top and values grow
     * downward.
     */
    public void prepareMatrixOffset(boolean inverted) {
        ((Matrix) offsetMatrix).reset();
        if (!inverted) {
            ((Matrix) offsetMatrix).postTranslate(((ChartViewPort) viewPort).contentRect.left, ((ChartViewPort) viewPort).chartHeight - ((ChartViewPort) viewPort).offsetBottom());
        } else {
            ((Matrix) offsetMatrix).setTranslate(((ChartViewPort) viewPort).contentRect.left, -((ChartViewPort) viewPort).contentRect.top);
            ((Matrix) offsetMatrix).postScale(1.0F, -1.0F);
        }

    }

    /**
     * The parameter order is xChartMin, deltaX, deltaY, yChartMin. For example, content width 300
     * and deltaX 10 give scaleX 30, so xChartMin + 2 lands 60 px from the left. A zero delta gives
     * an infinite scale, which is replaced by 0 so every point on that axis collapses onto one
     * line.
     */
    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        float scaleX = ((ChartViewPort) viewPort).contentWidth() / deltaX;
        float scaleY = ((ChartViewPort) viewPort).contentRect.height() / deltaY;
        deltaX = scaleX;
        if (Float.isInfinite(scaleX)) {
            deltaX = 0.0F;
        }

        deltaY = scaleY;
        if (Float.isInfinite(scaleY)) {
            deltaY = 0.0F;
        }

        ((Matrix) valueMatrix).reset();
        ((Matrix) valueMatrix).postTranslate(-xChartMin, -yChartMin);
        ((Matrix) valueMatrix).postScale(deltaX, -deltaY);
    }

    public void rectValueToPixel(RectF rect) {
        ((Matrix) valueMatrix).mapRect(rect);
        ((ChartViewPort) viewPort).matrix.mapRect(rect);
        ((Matrix) offsetMatrix).mapRect(rect);
    }

    /**
     * Renaming happens only while cacheDispatcher holds a set of taken keys. pointBuffer remembers
     * each rename, so the same input key always maps to the same generated key.
     */
    public ValueKey uniqueKey(ValueKey key) {
        if ((HashSet) cacheDispatcher != null) {
            ValueKey renamed = (ValueKey) ((HashMap) pointBuffer).get(key);
            if (renamed == null) {
                do {
                    StringBuilder builder = androidx.activity.c_2.a("Xi");
                    int[] counter = (int[]) listeners;
                    // The counter advances on every attempt, including rejected ones, so a number
                    // is never produced twice.
                    renamed = new ValueKey(builder.append(counter[0]++).toString(), true);
                } while (((HashSet) cacheDispatcher).contains(renamed));

                ((HashMap) pointBuffer).put(key, renamed);
            }

            key = renamed;
        }

        return key;
    }

    /**
     * The request joins the tracked set under that set's own lock. Its sequence number is assigned
     * before it is queued, so a dispatcher never takes it without one.
     */
    public Request addRequest(Request request) {
        request.owner = this;
        synchronized ((Set) offsetMatrix) {
            ((Set) offsetMatrix).add(request);
        }

        request.sequence = ((AtomicInteger) valueMatrix).incrementAndGet();
        request.addMarker("add-to-queue");
        this.notifyListeners(request, 0);
        ((PriorityBlockingQueue) scratchMatrix).add(request);
        return request;
    }

    /**
     * The request and event are not passed on to listeners. The list is locked while iterating,
     * and a listener that changes the list from inside notifyEvent gets a
     * ConcurrentModificationException.
     */
    public void notifyListeners(Request request, int event) {
        synchronized ((List) listeners) {
            for (ResponseListener listener : (List<ResponseListener>) listeners) {
                listener.notifyEvent();
            }
        }
    }

    /**
     * Running dispatchers are told to quit and interrupted first, so a second call does not leave
     * old threads taking from the same queues. Interrupting does not wait for them to finish, so
     * an old thread may still complete its current request.
     */
    public void start() {
        CacheDispatcher running = (CacheDispatcher) cacheDispatcher;
        if (running != null) {
            running.quit = true;
            running.interrupt();
        }

        NetworkDispatcher[] networkDispatchers = (NetworkDispatcher[]) dispatchers;

        NetworkDispatcher networkDispatcher;
        int index;
        for (index = 0; index < 4; ++index) {
            networkDispatcher = networkDispatchers[index];
            if (networkDispatcher != null) {
                networkDispatcher.quit = true;
                networkDispatcher.interrupt();
            }
        }

        running = new CacheDispatcher((PriorityBlockingQueue) scratchMatrix, (PriorityBlockingQueue) networkQueue, (Cache) cache, (ResponseDelivery) pointBuffer);
        cacheDispatcher = running;
        running.start();

        // Always four network dispatchers. They share one network queue, cache and delivery with
        // the cache dispatcher.
        for (index = 0; index < 4; ++index) {
            networkDispatcher = new NetworkDispatcher((PriorityBlockingQueue) networkQueue, (Network) viewPort, (Cache) cache, (ResponseDelivery) pointBuffer);
            ((NetworkDispatcher[]) dispatchers)[index] = networkDispatcher;
            networkDispatcher.start();
        }

    }
}
