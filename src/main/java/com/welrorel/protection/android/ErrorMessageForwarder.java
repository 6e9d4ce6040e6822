/*
 * Receiver that logs each message through MessageLog.logError; any argument that is not a String
 * fails the cast.
 */
package com.welrorel.protection.android;

import app.tango.support.MessageLog;

import com.welrorel.protection.functional.Receiver;

public final class ErrorMessageForwarder implements Receiver {
    @Override
    public final void accept(Object message) {
        MessageLog.logError((String) message);
    }
}
