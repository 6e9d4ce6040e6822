/*
 * Bottom bar constants: a float margin of 6, plus 16 and 22 sp paddings stored as TextUnit longs.
 */
package app.ui.dimens;

import androidx.compose.ui.unit.TextUnitKt;

public final class BottomBarDimens {

    public static final float fabMargin = (float) 6;
    public static final long horizontalPadding = TextUnitKt.getSp(16);
    public static final long verticalPadding = TextUnitKt.getSp(22);
}
