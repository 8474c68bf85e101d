/*
 * An item made of a number string, a title and a mutable selected flag, with value equality over
 * all three.
 */
package app.repository;

import app.util.HashCombiner;

public final class LineModel {
    public final String lieNumber;
    public final String title;
    public boolean selected;

    /**
     * Throws a NullPointerException, so instances come only from the three-argument constructor.
     */
    public LineModel() {
        throw null;
    }

    public LineModel(String str, String str2, boolean z) {
        this.lieNumber = str;
        this.title = str2;
        this.selected = z;
    }

    @Override
    public final String toString() {
        return "LineModel(lieNumber=" + this.lieNumber + ", title=" + this.title + ", selected=" + this.selected + ')';
    }

    @Override
    public final int hashCode() {
        // lieNumber and title are combined in that order, and selected adds 1 when true. Because
        // selected is mutable and part of the hash, changing it while the object is in a HashSet
        // or is a HashMap key leaves it filed under its old hash.
        int i = this.lieNumber.hashCode() * 31;
        int combined = HashCombiner.combine(this.title, i, 31);
        return combined + (this.selected ? 1 : 0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LineModel)) {
            return false;
        }
        LineModel lineModel = (LineModel) obj;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.lieNumber, lineModel.lieNumber) && kotlin.jvm.internal.Intrinsics.areEqual(this.title, lineModel.title) && this.selected == lineModel.selected;
    }
}
