/*
 * Lists the states of the launcher's version check as a closed set, so a `when` over them can
 * cover every case without an else branch. Variants with no data are singletons; the rest carry an
 * update URL and flag, the received config type, or an error message.
 */
package versioncheck

import com.velnedex.ballybet.ui.features.launcher.mvvm.model.ConfigType

public sealed class VersionCheckState {
    public object Idle : VersionCheckState()
    public class ConfigReceived(public val configType: ConfigType) : VersionCheckState()
    public object Checking : VersionCheckState()

    public class OptionalUpdate(
        public val url: String,
        public val inAppUpdate: Boolean,
    ) : VersionCheckState()

    public object Unavailable : VersionCheckState()
    public object OsVersionNotSupported : VersionCheckState()
    public object Ready : VersionCheckState()
    /**
     * The message may be null, so readers must handle a missing text.
     */
    public class Error(public val message: String?) : VersionCheckState()

    public class UpdateRequired(
        public val url: String,
        public val inAppUpdate: Boolean,
    ) : VersionCheckState() {
        /**
         * Unlike the other data-carrying variants, this fixed text hides the url and flag when
         * logged.
         */
        override fun toString(): String = "required to app-update"
    }

    public object VersionChecked : VersionCheckState() {
        override fun toString(): String = "version-checked"
    }
}
