/*
 * Supplies one shared FirebaseRemoteConfigSettings through Dagger, so every remote config fetch is
 * throttled by the same minimum interval.
 */
package com.velnedex.ballybet.features.configuration.firebase.data.di

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
internal class FirebaseRemoteConfigSettingsModule {

    /**
     * Singleton scope means each injection site in the component receives this same settings
     * instance.
     */
    @Singleton
    @Provides
    fun provideRemoteConfigSettings(): FirebaseRemoteConfigSettings =
        FirebaseRemoteConfigSettings.Builder().apply {
            // minimum fetch interval of one hour, in seconds
            setMinimumFetchIntervalInSeconds(60L * 60L)
        }.build()
}
