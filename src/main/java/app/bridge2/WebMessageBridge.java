/*
 * Contract for passing messages between a WebView page and native code: postMessage is exposed to
 * JavaScript, and the registered handler receives payloads until dispose.
 */
package app.bridge2;

import android.webkit.JavascriptInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import gameevents.payload.GameEventPayload;

import org.jetbrains.annotations.NotNull;

public interface WebMessageBridge {
    void dispose();

    @JavascriptInterface
    void postMessage(@NotNull String message);

    void setMessageHandler(@NotNull Function1<? super GameEventPayload, Unit> handler);
}
