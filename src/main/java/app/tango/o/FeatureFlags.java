package app.tango.o;

public final class FeatureFlags {
    public static native int b(int input);

}
