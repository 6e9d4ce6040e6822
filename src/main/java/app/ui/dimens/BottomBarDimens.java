package app.ui.dimens;

import app.density.DimensConverter;

public final class BottomBarDimens {

    /**
     * fabMargin is a plain float, while the paddings pass through DimensConverter.
     */
    public static final float fabMargin = (float) 6;
    public static final long horizontalPadding = DimensConverter.convert(16);
    public static final long verticalPadding = DimensConverter.convert(22);
}
