/*
 * Loading this class runs System.loadLibrary for the androidx.graphics.path native library.
 */
package app.graphics;

public abstract class GraphicsPathLoader {
    static {
        System.loadLibrary("androidx.graphics.path");
    }
}
