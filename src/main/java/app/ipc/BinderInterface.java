/*
 * Marker type that the binder stub and proxy classes here implement as their IInterface.
 */
package app.ipc;

import android.os.IInterface;

public interface BinderInterface extends IInterface {
}
