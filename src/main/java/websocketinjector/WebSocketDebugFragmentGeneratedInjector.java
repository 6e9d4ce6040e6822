package websocketinjector;

/**
 * The component side of the web socket debug screen's Hilt base: the fragment has no injected
 * members, so the base only checks that its component is one.
 */
public interface WebSocketDebugFragmentGeneratedInjector {
}
