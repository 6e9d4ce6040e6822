/*
 * Function turning a String path into a java.io.File; the path is neither resolved nor checked for
 * existence.
 */
package com.welrorel.protection.android;

import com.welrorel.protection.functional.ValueFunction;

import java.io.File;

public final class StringToFileMapper implements ValueFunction {
    @Override
    public final Object apply(Object path) {
        return new File((String) path);
    }
}
