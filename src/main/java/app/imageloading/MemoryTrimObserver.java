/*
 * Watches memory, configuration and network callbacks on behalf of an image loader that it reaches
 * only through a weak reference. Every callback first checks whether the loader is still reachable
 * and, once it has been collected, calls shutdown. registerNetworkCallback installs a network
 * observer once and seeds networkAvailable from it, and onNetworkChanged then keeps that value
 * current. shutdown runs only once: it unregisters from appContext when that is set, stops the
 * network observer and clears the reference. All methods are synchronized, so this state is read
 * and written under the instance lock.
 */
package app.imageloading;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;

import coil.RealImageLoader;
import coil.memory.MemoryCache;

import androidx.core.content.ContextCompat;

import java.lang.ref.WeakReference;

import kotlin.Lazy;
import kotlin.Unit;

import coil.network.RealNetworkObserver;
import coil.network.NetworkObserver;
import coil.network.EmptyNetworkObserver;

import org.jetbrains.annotations.NotNull;

public final class MemoryTrimObserver implements ComponentCallbacks2, NetworkObserver.Listener {
    public Context appContext;
    /**
     * Set on the first shutdown call, so any later call returns immediately.
     */
    public boolean isShutdown;

    /**
     * Held weakly so that this observer does not keep the loader alive.
     */
    @NotNull
    public final WeakReference<RealImageLoader> loaderRef;
    public NetworkObserver networkObserver;
    /**
     * Reads as online until a network observer reports otherwise.
     */
    public boolean networkAvailable = true;

    public MemoryTrimObserver(@NotNull RealImageLoader imageLoader) {
        this.loaderRef = new WeakReference<>(imageLoader);
    }

    public final synchronized void registerNetworkCallback() {
        Unit unit;
        NetworkObserver observer;
        RealImageLoader realImageLoader = this.loaderRef.get();
        if (realImageLoader != null) {
            // Only the first call creates an observer, and later calls keep the existing one.
            if (this.networkObserver == null) {
                if (realImageLoader.g.b) {
                    Context context = realImageLoader.a;
                    ConnectivityManager connectivityManager = ContextCompat.Services.getSystemService(context, ConnectivityManager.class);
                    // Falls back to an EmptyNetworkObserver when the ConnectivityManager is
                    // missing, the network-state permission is not granted, or building the real
                    // observer throws.
                    if (connectivityManager != null && ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_NETWORK_STATE") == 0) {
                        try {
                            observer = new RealNetworkObserver(connectivityManager, this);
                        } catch (Exception unused) {
                            observer = new EmptyNetworkObserver();
                        }
                    } else {
                        observer = new EmptyNetworkObserver();
                    }
                } else {
                    observer = new EmptyNetworkObserver();
                }
                this.networkObserver = observer;
                // Takes the starting value from the observer's current state instead of keeping
                // the default.
                this.networkAvailable = observer.isOnline();
            }
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        // A null unit means the loader has been collected, so the observer tears itself down.
        if (unit == null) {
            shutdown();
        }
    }

    public final synchronized void shutdown() {
        if (this.isShutdown) {
            return;
        }
        this.isShutdown = true;
        Context context = this.appContext;
        if (context != null) {
            context.unregisterComponentCallbacks(this);
        }
        NetworkObserver networkObserver = this.networkObserver;
        if (networkObserver != null) {
            networkObserver.shutdown();
        }
        this.loaderRef.clear();
    }

    @Override
    public final synchronized void onNetworkChanged(boolean isOnline) {
        Unit unit;
        if (this.loaderRef.get() != null) {
            this.networkAvailable = isOnline;
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        if (unit == null) {
            shutdown();
        }
    }

    @Override
    public final synchronized void onConfigurationChanged(@NotNull Configuration configuration) {
        Unit unit = this.loaderRef.get() != null ? Unit.INSTANCE : null;
        if (unit == null) {
            shutdown();
        }
    }

    @Override
    public final synchronized void onTrimMemory(int level) {
        Unit unit;
        RealImageLoader realImageLoader = this.loaderRef.get();
        if (realImageLoader != null) {
            Lazy<MemoryCache> lazy = realImageLoader.c;
            if (lazy != null) {
                MemoryCache memoryCache = lazy.getValue();
                if (memoryCache != null) {
                    // The trim level is passed straight to the memory cache, and only when both
                    // the lazy holder and its value are non-null.
                    memoryCache.b(level);
                }
            }
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        if (unit == null) {
            shutdown();
        }
    }

    @Override
    public final synchronized void onLowMemory() {
        // Forwards to onTrimMemory with level 80, so low-memory and trim events share one path.
        onTrimMemory(80);
    }
}
