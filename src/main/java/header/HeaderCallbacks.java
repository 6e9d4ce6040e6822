package header;

import com.velnedex.ballybet.features.onboarding.view.OnBoardingActivity;

/**
 * The activity component's injector of the onboarding screen.
 */
public interface HeaderCallbacks {
    void injectOnBoardingActivity(OnBoardingActivity activity);
}
