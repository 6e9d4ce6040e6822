/*
 * Contract exposing a non-null Retrofit instance through a single getter.
 */
package network.config;

import retrofit2.Retrofit;

import org.jetbrains.annotations.NotNull;

public interface ModelProvider {

    @NotNull
    Retrofit getModel();

}
