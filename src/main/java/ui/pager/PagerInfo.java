/*
 * Read-only wrapper over a Compose PagerState that exposes the current page index and its offset
 * fraction.
 */
package ui.pager;

import androidx.compose.foundation.pager.PagerState;

public final class PagerInfo {
    public final PagerState pagerState;

    public PagerInfo(PagerState pagerState) {
        this.pagerState = pagerState;
    }

    public final int getCurrentPage() {
        return this.pagerState.getCurrentPage();
    }

    public final float getCurrentPageOffset() {
        return this.pagerState.getCurrentPageOffsetFraction();
    }
}
