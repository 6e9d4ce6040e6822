package accountsettingsinjector;

import com.velnedex.ballybet.features.settings.presentation.accountsettings.views.AccountSettingsFragment;

/**
 * Member injection of the account settings menu, done by the fragment's Hilt base on attach.
 */
public interface AccountSettingsFragmentInjector {
    void inject(AccountSettingsFragment fragment);
}
