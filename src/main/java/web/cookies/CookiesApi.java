/*
 * Contract for setting and removing cookies per URL and for exposing the Android WebView
 * CookieManager.
 */
package web.cookies;

import android.webkit.CookieManager;

import org.jetbrains.annotations.NotNull;

public interface CookiesApi {

    void setCookie(@NotNull String url, @NotNull String cookies);

    void removeCookie(@NotNull String url);

    @NotNull
    CookieManager getCookieManager();

}
