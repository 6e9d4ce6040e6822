/*
 * Injection contract that takes an XmppMessagePopupFragment to inject dependencies into.
 */
package app.xmpp3;

import com.velnedex.ballybet.core.ui.xmpp.XmppMessagePopupFragment;

public interface XmppMessagePopupFragmentInjector {
    void inject(XmppMessagePopupFragment fragment);
}
