/*
 * Runs the Identity password flows for login. retrieveStoredCredentials asks for saved passwords
 * and launches the picker intent, and storeCredentials offers to save the entered username and
 * password by launching the save intent. Both flows reuse clients cached on the shared
 * SmartLockCoordinator. Both launch through ActivityResultLaunchers handed in at construction, so
 * the results return to whoever registered those launchers. When the save dialog's result arrives,
 * onSmartLockResponse tells the view model the login is complete.
 */
package com.velnedex.ballybet.features.account.presentation.smartlock

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResult
import app.login.model.LaunchAction
import android.annotation.SuppressLint
import androidx.activity.result.IntentSenderRequest
import login.smartlock.SaveCredentialsListener
import login.smartlock.SmartLockCoordinator
import logging.Logger
import com.google.android.gms.auth.api.identity.BeginSignInRequest
import com.google.android.gms.auth.api.identity.BeginSignInResult
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.auth.api.identity.SavePasswordRequest
import com.google.android.gms.auth.api.identity.SavePasswordResult
import com.google.android.gms.auth.api.identity.SignInPassword
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.TaskExecutors
import androidx.activity.result.ActivityResultLauncher as PermissionLauncher

/**
 * The aliased PermissionLauncher type is just ActivityResultLauncher, so the constructor
 * parameters and the fields share one type.
 */
class SmartLockHandler(
    smartLockHandlerHelper: SmartLockCoordinator,
    credentialsSaverIntentResultLauncher: PermissionLauncher<IntentSenderRequest>,
    credentialsPickIntentResultLauncher: PermissionLauncher<IntentSenderRequest>
) {

    /**
     * Holds the activity, the cached clients and the view-model inputs that both flows use.
     */
    val smartLockHelper: SmartLockCoordinator = smartLockHandlerHelper
    val credentialsSaverLauncher: ActivityResultLauncher<IntentSenderRequest> = credentialsSaverIntentResultLauncher
    val credentialsPickLauncher: ActivityResultLauncher<IntentSenderRequest> = credentialsPickIntentResultLauncher

    fun retrieveStoredCredentials() {
        // Only the password options are marked supported, so the request asks for saved passwords
        // alone.
        val beginSignInRequest = BeginSignInRequest.builder()
            .setPasswordRequestOptions(BeginSignInRequest.PasswordRequestOptions.builder()
                                           .setSupported(true)
                                           .build()
            ).build()
        // The sign-in client is created once and cached on the helper.
        val signInClient = smartLockHelper.signInClient ?: Identity.getSignInClient(smartLockHelper.activity)
            .also { client ->
                smartLockHelper.signInClient = client
            }
        signInClient
            .beginSignIn(beginSignInRequest)
            .addOnSuccessListener(TaskExecutors.MAIN_THREAD, OnSuccessListener { result: BeginSignInResult? ->
                try {
                    // A null result launches nothing and does not report the picker as shown.
                    result?.let {
                        val intentSender =
                            it.pendingIntent.intentSender
                        credentialsPickLauncher.launch(IntentSenderRequest.Builder(intentSender).build())
                        // This runs after launch, so if launching throws, the exception is logged
                        // and the view model is not told the picker appeared.
                        smartLockHelper.viewModelInputs.onSmartLockPickerShown()
                    }
                } catch (e: Exception) {
                    Logger.error(e)
                }
            })
    }

    @SuppressLint("IdentitySavePasswordMisuse")
    fun storeCredentials(loginEffect: LaunchAction.StoreCredentials) {
        val savePasswordRequest = SavePasswordRequest.builder()
            .setSignInPassword(
                SignInPassword(
                    loginEffect.username,
                    loginEffect.password
                )
            )
            .build()
        // The saving client is created once and cached on the helper.
        val savePasswordClient = smartLockHelper.savePasswordClient ?: Identity.getCredentialSavingClient(smartLockHelper.activity)
            .also { client ->
                smartLockHelper.savePasswordClient = client
            }
        // Failures are passed to a SaveCredentialsListener that receives this handler, and both
        // listeners run on the main thread.
        savePasswordClient
            .savePassword(savePasswordRequest)
            .addOnFailureListener(TaskExecutors.MAIN_THREAD, SaveCredentialsListener(this))
            .addOnSuccessListener(TaskExecutors.MAIN_THREAD, OnSuccessListener { result: SavePasswordResult ->
                try {
                    val intentSender =
                        result.pendingIntent.intentSender
                    // A launch error is only logged, and nothing here reports it to the view
                    // model.
                    credentialsSaverLauncher.launch(IntentSenderRequest.Builder(intentSender).build())
                } catch (e: Exception) {
                    Logger.error(e)
                }
            })
    }

    /**
     * The save dialog has closed, whether the credentials were saved or not: the login is complete.
     */
    fun onSmartLockResponse(result: ActivityResult) {
        smartLockHelper.viewModelInputs.onLoginCompleted()
    }
}
