package environmentinjection;

/**
 * The fragment component's side for the environment debug screen: its Hilt base looks the component up under this
 * type; the fragment has no injected fields, so there is nothing to call.
 */
public interface EnvironmentDebugFragmentInjector {
}
