package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.velnedex.ballybet.R;

/**
 * The view binding of layout/dev_config.xml: the dev config activity's toolbar and the nav host
 * of its fragments.
 */
public final class DevConfigBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FragmentContainerView mainNavHost;

    @NonNull
    public final MaterialToolbar toolbar;

    private DevConfigBinding(@NonNull LinearLayout rootView, @NonNull FragmentContainerView mainNavHost,
            @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.mainNavHost = mainNavHost;
        this.toolbar = toolbar;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DevConfigBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DevConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dev_config, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DevConfigBinding bind(@NonNull View rootView) {
        FragmentContainerView mainNavHost = rootView.findViewById(R.id.mainNavHost);
        MaterialToolbar toolbar = rootView.findViewById(R.id.toolbar);
        if (mainNavHost == null || toolbar == null) {
            throw new NullPointerException("Missing required view in dev_config: "
                    + (mainNavHost == null ? "mainNavHost" : "toolbar"));
        }
        return new DevConfigBinding((LinearLayout) rootView, mainNavHost, toolbar);
    }
}
