/*
 * Value wrapper around a required name; equality and hashing depend only on that name.
 */
package app.transport;

import androidx.annotation.NonNull;

/**
 * Encoding identified by name.
 */
public final class Encoding {

    public final String name;

    public Encoding(@NonNull String name) {
        // @NonNull is only an annotation, so this runtime check fails fast and keeps equals and
        // hashCode free of null names.
        if (name == null) {
            throw new NullPointerException("name is null");
        }
        this.name = name;
    }

    @NonNull
    @Override
    public String toString() {
        return "Encoding{name=\"" + name + "\"}";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Encoding)) return false;

        Encoding that = (Encoding) o;
        return name.equals(that.name);
    }

    @Override
    public int hashCode() {
        // Equal names give equal hashes, matching equals.
        return name.hashCode() ^ 1000003;
    }
}
