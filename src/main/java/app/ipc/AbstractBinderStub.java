/*
 * Abstract binder stub base that attaches a null descriptor and publishes version 0.
 */
package app.ipc;

public abstract class AbstractBinderStub extends BinderStub implements BinderInterface {
    public static final int version = 0;

    protected AbstractBinderStub() {
        super(null);
    }
}
