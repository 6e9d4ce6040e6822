/*
 * Contract for a callable that returns a map of string pairs.
 */
package app.sdk3;

import java.util.Map;

public interface ConfigMapSupplier {
    Map<String, String> invoke();
}
