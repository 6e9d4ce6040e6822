package model

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * One switch of a switch group: the text shown, the value it stands for and whether it is on.
 */
data class SwitchOption(
    val label: String,
    val value: String,
    val checked: MutableState<Boolean> = mutableStateOf(false),
)
