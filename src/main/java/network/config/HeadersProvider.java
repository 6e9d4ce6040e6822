/*
 * Contract supplying a non-null base URL plus non-null header, query-parameter and cookie maps
 * with string keys and values.
 */
package network.config;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface HeadersProvider {
    @NotNull
    Map<String, String> getHeaders();

    @NotNull
    Map<String, String> getQueryParams();

    @NotNull
    String getBaseUrl();

    @NotNull
    Map<String, String> getCookies();
}
