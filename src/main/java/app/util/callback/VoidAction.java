/*
 * Callback with one method, invoke, taking no arguments and returning nothing.
 */
package app.util.callback;

public interface VoidAction {

    void invoke();
}
