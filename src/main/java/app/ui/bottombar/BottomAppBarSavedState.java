package app.ui.bottombar;

import shapes.ShapeBase;

/**
 * Public mutable fields, each 0 until set.
 */
public final class BottomAppBarSavedState extends ShapeBase implements Cloneable {
    public float fabHeight;
    public float fabWidth;
    public float horizontalOffset;
    public float verticalOffset;
}
