/*
 * Requests POST_NOTIFICATIONS through PermissionHandler only when VersionCheck reports SDK T or
 * later, and does nothing on older versions.
 */
package com.velnedex.ballybet.core.managers.permission

import android.Manifest
import app.config.VersionCheck
import app.permission.PermissionHandler
import app.request.PermissionManager

class NotificationPermissionManager(
    private val buildConfigurationManager: VersionCheck,
    private val permissionHandler: PermissionHandler
) : PermissionManager {
    override fun requestNotificationPermission() {
        if (buildConfigurationManager.isSdkAtLeastT()) {
            // The three empty lambdas mean every outcome is ignored here.
            permissionHandler.requestPermissions(
                arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                {},
                {},
                {}
            )
        }
    }
}
