/*
 * Handler bound to whichever Looper the caller passes in; it adds no behaviour of its own.
 */
package app.common.handler;

import android.os.Handler;
import android.os.Looper;

public final class MainHandler extends Handler {
    public MainHandler(Looper looper) {
        super(looper);
    }
}
