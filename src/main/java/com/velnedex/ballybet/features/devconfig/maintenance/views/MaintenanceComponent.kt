/*
 * Builds a developer maintenance screen in Jetpack Compose: a vertically scrollable
 * ConstraintLayout stacks sections for forcing crashes, fetching the push token, a storage round
 * trip, scheduling background jobs, and a footer with logout and a timeout setting. Every section
 * composable takes the shared MaintenanceViewModel, and most also take the hosting
 * FragmentActivity (imported as ActivityHolder) for toasts, dialogs and hiding the keyboard. Input
 * lives in local remember or rememberSaveable holders inside each section. Nothing reaches the
 * view model's scheduler, storage or handlers until a button is pressed. Sections are chained top
 * to bottom, so each one's top edge depends on the section above it.
 */
package com.velnedex.ballybet.features.devconfig.maintenance.views

import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Checkbox
import androidx.compose.material.Divider
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.velnedex.ballybet.features.devconfig.maintenance.MaintenanceViewModel
import com.velnedex.compose.components.buttons.defaults.CustomButton
import com.velnedex.compose.theme.AppTheme
import java.time.Duration
import android.widget.EditText
import android.widget.TextView
import toast.ToastHelper
import app.util.KeyboardUtils
import app.scheduling.config.ScheduleConfig
import androidx.fragment.app.FragmentActivity as ActivityHolder

/**
 * Emits a Row and then a Divider as siblings; both land in the caller's Column, so they stack
 * vertically.
 */
@Composable
fun CrashAppComposeView(viewModel: MaintenanceViewModel) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = "Test App Crash",
            modifier = Modifier.padding(AppTheme.xSmall),
            style = MaterialTheme.typography.h6
        )
        // The exception is thrown straight out of the click callback and nothing here catches it,
        // so it ends the app process as an uncaught main-thread exception.
        CustomButton(
            title = "Crash App",
            modifier = Modifier.padding(start = AppTheme.medium),
            onClick = { throw RuntimeException("Test Crash") }
        )
    }
    // The Divider sits outside the Row, so it spans the full column width below the label and
    // button.
    Divider(modifier = Modifier
        .fillMaxWidth()
        .padding(vertical = AppTheme.medium))
}

@Composable
fun NdkCrashAppComposeView(viewModel: MaintenanceViewModel) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = "Test App Crash (Native)",
            modifier = Modifier.padding(AppTheme.xSmall),
            style = MaterialTheme.typography.h6
        )
        // Unlike the sibling section, the crash is not thrown here; it is triggered through the
        // view model's testNdkCrash.
        CustomButton(
            title = "Crash App",
            modifier = Modifier.padding(start = AppTheme.medium),
            onClick = { viewModel.testNdkCrash() }
        )
    }
    Divider(modifier = Modifier
        .fillMaxWidth()
        .padding(vertical = AppTheme.medium))
}

@Composable
fun ScheduleToastComposeView(viewModel: MaintenanceViewModel, activity: ActivityHolder) {
    Text(
        text = "Schedule Toast Message",
        modifier = Modifier.padding(AppTheme.xSmall),
        style = MaterialTheme.typography.h6
    )

    // Plain remember keeps this text only while the section stays composed; recreating the
    // activity resets it to "0".
    val delay = remember { mutableStateOf(TextFieldValue("0")) }

    Row(
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            "Initial Delay:  ",
            modifier = Modifier.padding(top = AppTheme.xSmall),
            style = MaterialTheme.typography.body1
        )
        // Edits are accepted only while the text is at most two characters, so the field holds
        // values 0 to 99. For example, typing a third digit after "15" is dropped and the field
        // stays "15". The number keyboard is only a hint, so the text can still fail to parse
        // later.
        BasicTextField(
            value = delay.value,
            onValueChange = { if (it.text.length <= 2) delay.value = it },
            modifier = Modifier.height(20.dp).width(30.dp),
            textStyle = LocalTextStyle.current.copy(color = Color.Black, fontSize = 16.sp),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            singleLine = true,
            decorationBox = { innerTextField -> Box { innerTextField() } }
        )
        Text(
            "  minutes",
            modifier = Modifier.padding(top = AppTheme.xSmall),
            style = MaterialTheme.typography.body1
        )
    }

    // Starts at "15" and uses the same two-character limit, so frequency is capped at 99 minutes.
    val frequency = remember { mutableStateOf(TextFieldValue("15")) }

    Row {
        Text(
            "Periodic schedule frequency:   ",
            modifier = Modifier.padding(top = AppTheme.xSmall),
            style = MaterialTheme.typography.body1
        )
        BasicTextField(
            value = frequency.value,
            onValueChange = { if (it.text.length <= 2) frequency.value = it },
            modifier = Modifier.height(20.dp).width(30.dp),
            textStyle = LocalTextStyle.current.copy(color = Color.Black, fontSize = 16.sp),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            singleLine = true,
            decorationBox = { innerTextField -> Box { innerTextField() } }
        )
        Text(
            "  minutes",
            modifier = Modifier.padding(top = AppTheme.xSmall),
            style = MaterialTheme.typography.body1
        )
    }

    // Both checkbox flags are read only when a schedule button is pressed and are passed into
    // ScheduleConfig.
    val requiresNetwork = remember { mutableStateOf(false) }

    Row(modifier = Modifier.padding(top = AppTheme.xSmall)) {
        Checkbox(checked = requiresNetwork.value, onCheckedChange = {
            requiresNetwork.value = it
        })
        Text(
            "  Requires Network",
            modifier = Modifier.padding(top = AppTheme.xSmall),
            style = MaterialTheme.typography.body1
        )
    }

    val requiresCharging = remember { mutableStateOf(false) }

    Row(modifier = Modifier.padding(top = AppTheme.xSmall)) {
        Checkbox(checked = requiresCharging.value, onCheckedChange = {
            requiresCharging.value = it
        })
        Text(
            "  Requires Charging",
            modifier = Modifier.padding(top = AppTheme.xSmall),
            style = MaterialTheme.typography.body1
        )
    }

    // Cancels through the view model's scheduler; the button shows no toast or feedback here.
    CustomButton(
        title = "Cancel Existing Job",
        modifier = Modifier.padding(top = AppTheme.small),
        onClick = {
            viewModel.scheduler.cancelHelloTask()
        }
    )
    // A blank or unparseable delay quietly becomes 0, but a blank frequency aborts with a toast.
    // For example, delay "" and frequency "5" call scheduleRecurring with 5 minutes and an initial
    // delay of 0 minutes.
    CustomButton(
        title = "Schedule Periodic",
        modifier = Modifier.padding(top = AppTheme.small),
        onClick = {
            val r = requiresNetwork.value
            val c = requiresCharging.value
            val initialDelay = delay.value.text.toLongOrNull() ?: 0L
            val freq = frequency.value.text.toLongOrNull() ?: run {
                ToastHelper.show(activity, "Enter a frequency in minutes")
                // The labelled return leaves only the onClick lambda, so neither scheduleRecurring
                // nor the success toast runs.
                return@CustomButton
            }
            val constraints = ScheduleConfig(
                requiresNetwork = r,
                requiresCharging = c
            )
            viewModel.scheduler.scheduleRecurring(constraints, Duration.ofMinutes(freq), Duration.ofMinutes(initialDelay))
            ToastHelper.show(activity, "Scheduled periodic request!")
        }
    )
    // Reuses the shared delay field and ignores the frequency field. ScheduleConfig is built
    // positionally here, so its parameter order must stay network first, then charging, as in the
    // named call above.
    CustomButton(
        title = "Schedule Single Job",
        modifier = Modifier.padding(top = AppTheme.small),
        onClick = {
            val r = requiresNetwork.value
            val c = requiresCharging.value
            val delay1 = delay.value.text.toLongOrNull() ?: 0L
            val constraints = ScheduleConfig(r, c)
            viewModel.scheduler.scheduleOneTime(constraints, Duration.ofMinutes(delay1))
            ToastHelper.show(activity, "Scheduled single request!")
        }
    )
    Divider(modifier = Modifier
        .fillMaxWidth()
        .padding(vertical = AppTheme.medium))
}

/**
 * The token arrives through a callback passed to getPushNotificationToken rather than as a return
 * value.
 */
@Composable
fun SendNotificationComposeView(viewModel: MaintenanceViewModel, activity: ActivityHolder) {
    Text(
        text = "Test Send Push Notification",
        modifier = Modifier.padding(AppTheme.xSmall),
        style = MaterialTheme.typography.h6
    )
    CustomButton(
        title = "Get Push Token",
        onClick = {
            viewModel.getPushNotificationToken {
                // An EditText is used so the token text can be selected in the dialog. The string
                // template turns a null token into the text "null".
                val view: TextView = EditText(activity)
                view.text = "$it"

                // The dialog is built on the activity context, and its OK button only dismisses
                // it.
                AlertDialog.Builder(activity)
                    .setView(view)
                    .setPositiveButton(android.R.string.ok) { _, _ -> }
                    .create()
                    .show()
            }
        }
    )
    Divider(modifier = Modifier
        .fillMaxWidth()
        .padding(vertical = AppTheme.medium))
}

@Composable
fun StorageTestComposeView(viewModel: MaintenanceViewModel, activity: ActivityHolder) {
    Text(
        text = "Storage Test",
        modifier = Modifier.padding(AppTheme.xSmall),
        style = MaterialTheme.typography.h6
    )
    Row(
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Storage is read once, on first composition. A missing "key_text_data" entry starts the
        // field empty, and later writes by other code do not refresh it.
        val text = remember {
            mutableStateOf(TextFieldValue(viewModel.storage.get<String>("key_text_data") ?: ""))
        }
        BasicTextField(
            modifier = Modifier.height(40.dp).width(200.dp),
            value = text.value,
            onValueChange = { text.value = it },
            textStyle = LocalTextStyle.current.copy(color = Color.Black, fontSize = 20.sp),
            singleLine = true,
            decorationBox = { innerTextField -> Box { innerTextField() } }
        )
        // The storage API is called as put(value, key). The stored text is read back for the
        // toast, so the message shows what storage returns rather than the field contents.
        CustomButton(
            title = "Save",
            modifier = Modifier.height(40.dp).padding(start = AppTheme.medium),
            onClick = {
                KeyboardUtils.hide(activity)
                val value = text.value
                viewModel.storage.put(value.text, "key_text_data")

                val list = mutableListOf<Int>()
                viewModel.storage.get<Map<Int, List<Int>>>("map")?.get(1)?.let { list.addAll(it) }
                list.addAll(listOf(1, 2, 3, 4, 5))
                val map = mutableMapOf(1 to list)
                viewModel.storage.put(map, "map")

                ToastHelper.show(activity, viewModel.storage.get<Any>("key_text_data").toString() + " saved!")
            }
        )
    }

    Divider(modifier = Modifier
        .fillMaxWidth()
        .padding(vertical = AppTheme.medium))
}

/**
 * Logout goes straight to the view model. The timeout field below is seeded from storage, and its
 * value is handed to the view model's handler on Save.
 */
@Composable
fun FooterSectionComposeView(viewModel: MaintenanceViewModel, activity: ActivityHolder) {
    CustomButton(
        title = "Logout",
        modifier = Modifier.padding(top = AppTheme.small),
        onClick = { viewModel.logout() }
    )

    Divider(modifier = Modifier
        .fillMaxWidth()
        .padding(top = AppTheme.medium))

    // Try to load the old value for this
    val currentValue = viewModel.storage.get<Long>("DEBUG_TIMEOUT_VALUE") ?: 30L

    // The saved value seeds this state only on first composition, and rememberSaveable keeps edits
    // across activity recreation. A missing key gives "30".
    val currentTimeoutValue = rememberSaveable { mutableStateOf("$currentValue") }

    Text(
        "Set custom timeout value (in minutes):",
        modifier = Modifier.padding(AppTheme.xSmall),
        style = MaterialTheme.typography.h6
    )

    Row(
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A new TextFieldValue is built on every recomposition with the selection at the end, for
        // example at 2 for "30". Only the text is kept in state, so the cursor always jumps to the
        // end.
        TextField(
            value = TextFieldValue(
                text = currentTimeoutValue.value,
                selection = TextRange(currentTimeoutValue.value.length)
            ),
            onValueChange = { changedValue -> currentTimeoutValue.value = changedValue.text },
            modifier = Modifier.width(100.dp),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done)
        )

        // handleTimeoutValueChange() returns a function, which is then invoked with the raw field
        // text. The toast echoes that text whatever the handler does with it.
        CustomButton(
            title = "Save",
            modifier = Modifier.padding(start = AppTheme.medium, top = AppTheme.small),
            onClick = {
                KeyboardUtils.hide(activity)
                viewModel.handleTimeoutValueChange()(currentTimeoutValue.value)
                ToastHelper.show(activity, "${currentTimeoutValue.value} is saved")
            }
        )
    }

    // Leaves room below the last control so it is not flush with the end of the scroll area.
    Spacer(modifier = Modifier.height(24.dp))
}

@Composable
fun MaintenanceConstraintLayout(viewModel: MaintenanceViewModel, activity: ActivityHolder) {
    // The scroll modifier wraps the whole ConstraintLayout, so the five sections scroll as one
    // page.
    ConstraintLayout(modifier = Modifier.verticalScroll(rememberScrollState())) {
        // Five refs are destructured, one for each section Column below.
        val (crashRef, notificationRef, storageRef, scheduleRef, footerRef) = createRefs()

        Column(
            modifier = Modifier
                .constrainAs(crashRef) {
                    // Only the first section is pinned to the parent top, and it alone gets top
                    // padding.
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // fillToConstraints stretches the width between the start and end links. The
                    // padding applied after constrainAs then insets the content inside that width.
                    width = Dimension.fillToConstraints
                }
                .padding(start = AppTheme.medium, top = AppTheme.medium, end = AppTheme.medium)
        ) {
            CrashAppComposeView(viewModel)
            NdkCrashAppComposeView(viewModel)
        }

        Column(
            modifier = Modifier
                .constrainAs(notificationRef) {
                    // Each later section hangs from the bottom of the previous ref. Reordering
                    // sections means relinking these tops, or Columns will overlap.
                    top.linkTo(crashRef.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                }
                .padding(start = AppTheme.medium, end = AppTheme.medium),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            SendNotificationComposeView(viewModel, activity)
        }

        Column(
            modifier = Modifier
                .constrainAs(storageRef) {
                    top.linkTo(notificationRef.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                }
                .padding(start = AppTheme.medium, end = AppTheme.medium),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            StorageTestComposeView(viewModel, activity)
        }

        Column(
            modifier = Modifier
                .constrainAs(scheduleRef) {
                    // Scheduling sits below storage even though it is declared after it in code
                    // order; placement comes only from these links.
                    top.linkTo(storageRef.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                }
                .padding(start = AppTheme.medium, end = AppTheme.medium),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            ScheduleToastComposeView(viewModel, activity)
        }

        // Footer
        Column(
            modifier = Modifier
                .constrainAs(footerRef) {
                    // The footer is last in the chain, so it defines the bottom of the scrollable
                    // content.
                    top.linkTo(scheduleRef.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                }
                .padding(start = AppTheme.medium, end = AppTheme.medium),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            FooterSectionComposeView(viewModel, activity)
        }
    }
}
