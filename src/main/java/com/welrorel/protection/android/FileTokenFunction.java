/*
 * Function that turns a File into collector data via DeviceDataCollector.fromFile; non-File
 * arguments fail the cast.
 */
package com.welrorel.protection.android;

import com.welrorel.protection.functional.ValueFunction;

import java.io.File;

public final class FileTokenFunction implements ValueFunction {
    @Override
    public final Object apply(Object file) {
        return DeviceDataCollector.fromFile((File) file);
    }
}
