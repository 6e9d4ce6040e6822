package ui.pager;

import androidx.compose.foundation.pager.DefaultPagerState;
import androidx.compose.foundation.pager.PagerState;

/**
 * Exposes the pager state's values without adding state of its own.
 */
public final class PagerInfo {
    public final PagerState pagerState;

    public PagerInfo(DefaultPagerState pagerState) {
        this.pagerState = pagerState;
    }

    public final int getCurrentPage() {
        return this.pagerState.j();
    }

    public final float getCurrentPageOffset() {
        return this.pagerState.k();
    }
}
