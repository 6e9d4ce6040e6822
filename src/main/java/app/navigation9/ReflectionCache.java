package app.navigation9;

import android.os.Bundle;

import androidx.collection.ArrayMap;
import androidx.navigation.NavArgs;

import java.lang.reflect.Method;

import kotlin.reflect.KClass;

import org.jetbrains.annotations.NotNull;

/**
 * Static holders for reflective lookup of NavArgs: the Bundle-only parameter type array and a map
 * that caches each args class's resolved Method.
 */
public final class ReflectionCache {
    @NotNull
    public static final Class<Bundle>[] bundleParamTypes = new Class[]{Bundle.class};
    @NotNull
    public static final ArrayMap<KClass<? extends NavArgs>, Method> methodCache = new ArrayMap<>();
}
