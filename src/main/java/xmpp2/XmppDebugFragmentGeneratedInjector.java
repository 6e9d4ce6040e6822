package xmpp2;

/**
 * The component side of the XMPP debug screen's Hilt base: the fragment has no injected members,
 * so the base only checks that its component is one.
 */
public interface XmppDebugFragmentGeneratedInjector {
}
