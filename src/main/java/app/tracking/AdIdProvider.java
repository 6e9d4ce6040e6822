package app.tracking;

import app.adid.AdIdLookup;

/**
 * Single-method interface, so a lambda can supply the lookup result.
 */
public interface AdIdProvider {
    AdIdLookup.Result invoke();
}
