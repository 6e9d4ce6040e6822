/*
 * An immutable pair of a section index and a position within that section; equality and hashing
 * both use the two fields.
 */
package games.jackpot;

import org.jetbrains.annotations.NotNull;

import text.IntToStringBuilder;

public final class GamePosition {
    public final int indexInSection;
    public final int sectionIndex;

    /**
     * The arguments come section first, the reverse of the order in which the fields are declared.
     */
    public GamePosition(int sectionIndex, int indexInSection) {
        this.sectionIndex = sectionIndex;
        this.indexInSection = indexInSection;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GamePosition)) {
            return false;
        }
        GamePosition gamePosition = (GamePosition) obj;
        return this.sectionIndex == gamePosition.sectionIndex && this.indexInSection == gamePosition.indexInSection;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Integer.hashCode returns its argument, so sectionIndex 2 with indexInSection 5 hashes to
        // 5 + 2*31 = 67, and equal positions always hash alike.
        return Integer.hashCode(this.indexInSection) + Integer.hashCode(this.sectionIndex) * 31;
    }

    @Override // java.lang.Object
    @NotNull
    public final String toString() {
        // The text is labelled SectionIndexInfo; the builder receives the prefix, indexInSection
        // and the closing parenthesis.
        return IntToStringBuilder.build(new StringBuilder("SectionIndexInfo(sectionIndex=").append(this.sectionIndex).append(", indexInSection="), this.indexInSection, ")");
    }
}
