/*
 * Hosts the developer environment picker: on creation it sets the Compose content to the picker
 * screen wrapped in the app theme.
 */
package com.velnedex.ballybet.features.devconfig.external

import android.os.Bundle
import androidx.activity.compose.setContent
import com.velnedex.ballybet.core.ui.BaseActivity
import com.velnedex.compose.theme.BallyTheme

class ExternalDevConfigActivity : Hilt_ExternalDevConfigActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            BallyTheme {
                ExternalDevConfigScreen()
            }
        }
    }
}
