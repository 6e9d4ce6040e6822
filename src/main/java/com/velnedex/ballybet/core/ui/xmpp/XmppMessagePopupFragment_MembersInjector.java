package com.velnedex.ballybet.core.ui.xmpp;

/**
 * Sets the injected fields of XmppMessagePopupFragment (what Dagger's members injector does).
 */
public final class XmppMessagePopupFragment_MembersInjector {
    private XmppMessagePopupFragment_MembersInjector() {
    }

    public static void injectIntentUtils(XmppMessagePopupFragment instance, utils.IntentUtils value) {
        instance.intentUtils = value;
    }

    public static void injectFeatureNavigator(XmppMessagePopupFragment instance, navigation.FeatureNavigator value) {
        instance.featureNavigator = value;
    }
}
