package config.firebase

import configvalues.FirebaseConfigValues
import app.state3.StateFlowProvider
import flow.ConfigStream
import configproviders.FirebaseCdnUrlProvider

internal class FirebaseValuesProvider(private val firebaseConfigRepository: StateFlowProvider<FirebaseConfigValues>) : FirebaseCdnUrlProvider {
    override fun getValues(): ConfigStream<FirebaseConfigValues> {
        // Hands out the repository's own stream, so every caller observes the same source.
        return firebaseConfigRepository.stateFlow
    }
}
