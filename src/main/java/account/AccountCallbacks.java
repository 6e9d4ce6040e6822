package account;

/**
 * The activity component's injector of the account settings screen; the component names no injection of it.
 */
public interface AccountCallbacks {
}
