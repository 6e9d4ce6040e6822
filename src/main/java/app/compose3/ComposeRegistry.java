/*
 * Holds one static, mutable HashMap keyed by String, whose values are four-argument Compose
 * functions that take a String, a String-to-String map, a Composer and an Integer.
 */
package app.compose3;

import java.util.HashMap;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

import org.jetbrains.annotations.NotNull;

public final class ComposeRegistry {

    @NotNull
    public static final HashMap<String, Function4<String, HashMap<String, String>, Composer, Integer, Unit>> registry = new HashMap<>();

}
