package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.FragmentContainerView;

import com.velnedex.ballybet.R;

/**
 * The view binding of layout/account_settings.xml: the account settings header and the nav host of its screens.
 */
public final class AccountSettingsBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final FragmentContainerView navHostSettings;

    private AccountSettingsBinding(@NonNull LinearLayout rootView, @NonNull ComposeView composeView,
            @NonNull FragmentContainerView navHostSettings) {
        this.rootView = rootView;
        this.composeView = composeView;
        this.navHostSettings = navHostSettings;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AccountSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.account_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountSettingsBinding bind(@NonNull View rootView) {
        ComposeView composeView = rootView.findViewById(R.id.composeView);
        FragmentContainerView navHostSettings = rootView.findViewById(R.id.nav_host_settings);
        if (composeView == null || navHostSettings == null) {
            throw new NullPointerException("Missing required view in account_settings: "
                    + (composeView == null ? "composeView" : "navHostSettings"));
        }
        return new AccountSettingsBinding((LinearLayout) rootView, composeView, navHostSettings);
    }
}
