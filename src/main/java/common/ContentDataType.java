/*
 * Inline value wrapper with no stored field: every ContentDataType equals every other, its hash is
 * 0, and it prints dataType=0.
 */
package common;

import kotlin.jvm.JvmInline;

@JvmInline
public final class ContentDataType {
    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ContentDataType)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(0);
    }

    @Override
    public final String toString() {
        return "ContentDataType(dataType=0)";
    }
}
