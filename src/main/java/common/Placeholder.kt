package common

class Placeholder {
    // Carries no state, so any two instances are equal.
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is Placeholder
    }

    // Hashing is not supported.
    override fun hashCode(): Int {
        throw NullPointerException()
    }
}
