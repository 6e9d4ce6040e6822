package jackpot;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

/**
 * Mutable map from BalanceRequest keys, matched by subclass, to JackpotExtrasInfo.
 */
public final class JackpotRegistry {

    @NotNull
    public final HashMap<BalanceRequest, JackpotExtrasInfo> entries = new HashMap();
}
