package app.flags

import android.os.Build
import contracts.DeviceDetailsProvider
import java.util.Locale

class DeviceDetailsImpl : DeviceDetailsProvider {
    override val osVersion: String
        get() = Build.VERSION.RELEASE
    override val language: String
        get() = Locale.getDefault().language
    override val deviceModel: String
        get() = Build.MODEL
}
