package cleardata;

/**
 * The component's entry point for the clear data popup. The popup has no members to inject, so it declares no
 * injection method; the fragment's Hilt base only reaches the component through it.
 */
public interface ClearDataPopupFragmentInjector {
}
