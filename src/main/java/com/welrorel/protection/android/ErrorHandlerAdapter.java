/*
 * Adapts an error-message receiver to ErrorHandler by passing each throwable, with that receiver,
 * to Protection.forwardError and returning its boolean result.
 */
package com.welrorel.protection.android;

import com.welrorel.protection.functional.Receiver;

public final class ErrorHandlerAdapter implements ErrorHandler {
    public final Receiver receiver;

    public ErrorHandlerAdapter(ErrorMessageForwarder receiver) {
        this.receiver = receiver;
    }

    @Override
    public final boolean handleError(Throwable e) {
        // The constructor takes only an ErrorMessageForwarder, so this cast holds.
        return Protection.forwardError((ErrorMessageForwarder) receiver, e);
    }
}
