/*
 * Listens for a one-time SMS through the Play services SMS User Consent flow and passes a
 * six-digit code from it to the caller. On first composition a consent request is started. Only
 * when that task succeeds does a flag switch on, which composes a broadcast receiver for the
 * retrieval action. A success broadcast launches its consent intent, and an approved result has
 * its message searched for the code, which goes to onSmsReceived before the flag is cleared.
 * Clearing the flag drops the receiver from the composition, and its disposal unregisters it.
 */
package com.velnedex.ballybet.features.account.domain.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import kotlin.text.Regex
import logging.Logger

@Composable
fun SmsRetrieverUserConsentManager(
    onSmsReceived: (String) -> Unit
) {

    val context = LocalContext.current
    // Stays false until the consent task succeeds; while true the receiver below is in the
    // composition, and setting it back to false removes and unregisters it.
    var startListeningSms by remember { mutableStateOf(false) }

    val smsConsentLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            val data: Intent? = result.data
            // A denial or a missing data intent leaves the flag true, so the receiver stays
            // registered for a later broadcast.
            if (result.resultCode == Activity.RESULT_OK && data != null) {

                // The code is the first run of six digits, so "Your code 482913 expires" gives
                // "482913"; with no such run onSmsReceived is skipped, yet listening still stops.
                data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                    ?.let { message ->
                        Regex("\\d{6}").find(message)?.value
                    }
                    ?.let { onSmsReceived(it) }
                startListeningSms = false
            } else {
                Logger.log("Consent denied. User can type OTC manually.")
            }
        }

    // Step 1: Ask for the Consent intent as soon as possible
    LaunchedEffect(Unit) {

        val client = SmsRetriever.getClient(context)
        // Passing null sets no sender filter, so a message from any number can trigger the prompt.
        // If the task fails the flag never turns on and no receiver is registered.
        val task = client.startSmsUserConsent(null)
        task.addOnSuccessListener {
            startListeningSms = true
        }

    }

    // Step 2: Once the consent request has started, listen for the SMS broadcast
    if (startListeningSms) {

        SystemBroadcastReceiver(SmsRetriever.SMS_RETRIEVED_ACTION) { intent ->
            if (SmsRetriever.SMS_RETRIEVED_ACTION == intent?.action) {
                // A bundle without a Status ends handling of this broadcast without logging
                // anything.
                intent.extras?.let { smsConcentBundle: Bundle ->
                    val smsConcentStatus =
                        smsConcentBundle.getParcelable<Status>(SmsRetriever.EXTRA_STATUS) ?: return@let

                    // Only the success status leads to the consent intent being launched; a
                    // timeout and any other code are only logged.
                    when (smsConcentStatus.statusCode) {
                        CommonStatusCodes.SUCCESS -> {
                            val smsConcentIntent =
                                smsConcentBundle.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                            smsConcentIntent?.let {
                                try {

                                    // Shows the system prompt asking the user to share this
                                    // message; the outcome arrives in the launcher callback above.
                                    smsConsentLauncher.launch(smsConcentIntent)
                                } catch (e: ActivityNotFoundException) {
                                    Logger.logException(e, "Activity Not found for SMS consent API")
                                }

                            }
                        }
                        CommonStatusCodes.TIMEOUT -> Logger.log("Timeout in sms verification receiver")
                        else -> Logger.log("Error in sms verification receiver")
                    }

                }
            }
        }
    }

}

@Composable
fun SystemBroadcastReceiver(
    systemAction: String,
    onSystemEvent: (intent: Intent?) -> Unit
) {
    // Grab the current context in this part of the UI tree
    val context = LocalContext.current

    // Safely use the latest onSystemEvent lambda passed to the function
    val currentOnSystemEvent by rememberUpdatedState(onSystemEvent)

    // If either context or systemAction changes, unregister and register again
    DisposableEffect(context, systemAction) {

        val intentFilter = IntentFilter(systemAction)
        // Created inside the effect so each registration has its own receiver object, which the
        // matching onDispose unregisters.
        val broadcast = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // Reads the updated state at delivery time, so a recomposition with a new lambda
                // does not re-register the receiver.
                currentOnSystemEvent(intent)
            }
        }

        // Registered as exported so that Play services can deliver the broadcast,
        // limited to senders holding the SMS Retriever send permission
        ContextCompat.registerReceiver(
            context,
            broadcast,
            intentFilter,
            SmsRetriever.SEND_PERMISSION,
            null,
            ContextCompat.RECEIVER_EXPORTED
        )

        // When the effect leaves the Composition, remove the callback
        onDispose {
            context.unregisterReceiver(broadcast)
        }
    }
}
