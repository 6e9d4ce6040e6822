package com.velnedex.ballybet.features.configuration.firebase.data.di

import Fi.k_2
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
internal class FirebaseRemoteConfigSettingsModule {

    /**
     * One shared settings instance for the app, so every consumer sees the same fetch interval.
     */
    @Singleton
    @Provides
    fun provideRemoteConfigSettings(): k_2 =
        k_2(k_2.a_2().apply {
            // minimum fetch interval of one hour, in seconds
            b = 60L * 60L
        })
}
