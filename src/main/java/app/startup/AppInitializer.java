/*
 * Runs startup initializers in dependency order. discoverInitializers reads a metadata Bundle and
 * keeps the keys whose value equals a marker string resource and whose class implements
 * Initializer; it then initializes each class it found. doInitialize builds an initializer by
 * reflection and first initializes that initializer's dependencies, recursing as needed. It caches
 * each result in initialized, so each class is created at most once, and it tracks the classes
 * still in progress to detect cycles. getInstance gives the single process-wide instance.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.annotation.NonNull;
import androidx.startup.StartupException;


import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class AppInitializer {
    public static final Object lock = new Object();
    /**
     * This field is volatile so that the double-checked locking in getInstance gives other threads
     * a fully constructed instance.
     */
    public static volatile AppInitializer instance = null;

    @NonNull
    public final HashMap initialized;

    @NonNull
    public final Context appContext;

    @NonNull
    public final HashSet discovered;

    public AppInitializer(@NonNull Context context) {
        // Only the application context is stored, so the Context passed in is not kept.
        this.appContext = context.getApplicationContext();
        this.discovered = new HashSet();
        this.initialized = new HashMap();
    }

    @NonNull
    public static AppInitializer getInstance(@NonNull Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }
        return instance;
    }

    public final void discoverInitializers(Bundle bundle) {
        // Metadata entries must carry this marker value to count as initializers.
        String string = this.appContext.getString(2131951657);
        // A null bundle finds nothing and runs nothing.
        if (bundle != null) {
            try {
                // One in-progress set is shared by every top-level doInitialize call. Each class
                // is removed from it once it succeeds, so the set is empty again between calls.
                HashSet hashSet = new HashSet();
                Iterator<String> it = bundle.keySet().iterator();
                while (true) {
                    boolean hasNext = it.hasNext();
                    HashSet hashSet2 = this.discovered;
                    // Every key is scanned before any initializer runs, so discovery is complete
                    // before the first create call.
                    if (!hasNext) {
                        Iterator it2 = hashSet2.iterator();
                        while (it2.hasNext()) {
                            doInitialize((Class) it2.next(), hashSet);
                        }
                        return;
                    }
                    String next = it.next();
                    // Only metadata entries whose value matches the startup marker are initializer classes
                    if (string.equals(bundle.getString(next, null))) {
                        Class cls = Class.forName(next);
                        if (Initializer.class.isAssignableFrom(cls)) {
                            hashSet2.add(cls);
                        }
                    }
                }
            } catch (ClassNotFoundException e) {
                // A key that names a missing class stops startup with a StartupException.
                throw new StartupException(e);
            }
        }
    }

    @NonNull
    public final Object doInitialize(@NonNull Class cls, @NonNull HashSet hashSet) {
        boolean isEnabled = androidx.tracing.Trace.isEnabled();
        HashMap hashMap = this.initialized;
        try {
            if (isEnabled) {
                Trace.beginSection(cls.getSimpleName());
            }
            // hashSet holds the classes currently being initialized on this path
            if (hashSet.contains(cls)) {
                throw new IllegalStateException("Cannot initialize " + cls.getName() + ". Cycle detected.");
            }
            Object cached = hashMap.get(cls);
            // containsKey decides here, not the value, so a class whose create returned null is
            // still treated as done.
            if (hashMap.containsKey(cls)) {
                return cached;
            }
            hashSet.add(cls);
            try {
                // Needs a no-argument constructor. Any failure here, in a dependency, or in create
                // is wrapped in a StartupException.
                Initializer initializer = (Initializer) cls.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
                List<Class<? extends Initializer<?>>> dependencies = initializer.getDependencies();
                if (!dependencies.isEmpty()) {
                    for (Class<? extends Initializer<?>> dependency : dependencies) {
                        if (!hashMap.containsKey(dependency)) {
                            // Dependencies are created before this class's create call. Example:
                            // if A lists B, B's result is cached first; if B also lists A, A is
                            // still in the in-progress set and the cycle error is thrown.
                            doInitialize(dependency, hashSet);
                        }
                    }
                }
                Object result = initializer.create(this.appContext);
                // The class is removed only after success, so the set holds just the chain of
                // classes still being built.
                hashSet.remove(cls);
                hashMap.put(cls, result);
                return result;
            } catch (Throwable th) {
                throw new StartupException(th);
            }
        } finally {
            Trace.endSection();
        }
    }
}
