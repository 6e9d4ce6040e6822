package app.navigation9;

/**
 * Constant attribute-id arrays, presumably read as styleable attribute sets.
 */
public final class StyleableIds {
    public static final int[] primaryAttrs = {16842755, 2130968578, 2130968975, 2130968976, 2130969798};
    public static final int[] secondaryAttrs = {2130969526};
    public static final int[] tertiaryAttrs = {2130969154};
}
