/*
 * Holds one entry of the planner search list. Each entry has an integer type code (1 to 4 have
 * names in SearchItemTypes), a display name, an optional description, an attached object such as a
 * Location, and an index that orders entries. name and index are mutable. Changing either after
 * insertion alters equality, hash and sort position, so an entry changed while inside a hashed
 * collection can no longer be found there.
 */
package planner;

import bd.k_2;
import bd.l_2;

import enumhash.IntHasher;

import stringhash.HashCombiner;

public final class SearchedItem {
    public final int type;
    public String name;
    public final String description;
    public final Object item;
    public int index;

    public SearchedItem(int type, String name, String description, Object item, int index) {
        k_2.a(type, "type");
        l_2.f(name, "name");
        this.type = type;
        this.name = name;
        this.description = description;
        this.item = item;
        this.index = index;
    }

    /**
     * Shorthand for a type 1 (STOP) entry with no description and no attached object.
     */
    public SearchedItem(String name, int index) {
        this(1, name, null, null, index);
    }

    /**
     * All five fields take part, so two entries differing only in index are unequal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) { return true; }
        if (!(other instanceof SearchedItem)) { return false; }
        SearchedItem otherSearchedItem = (SearchedItem) other;
        if (type != otherSearchedItem.type) { return false; }
        if (!l_2.a(name, otherSearchedItem.name)) { return false; }
        if (!l_2.a(description, otherSearchedItem.description)) { return false; }
        if (!l_2.a(item, otherSearchedItem.item)) { return false; }
        return index == otherSearchedItem.index;
    }

    @Override
    public int hashCode() {
        // Folds type, name, description, item and index in that order with multiplier 31; a null
        // description or item contributes 0.
        int result = IntHasher.hash(type) * 31;
        result = HashCombiner.combine(name, result, 31);
        result = (result + (description != null ? description.hashCode() : 0)) * 31;
        result = (result + (item != null ? item.hashCode() : 0)) * 31;
        return Integer.hashCode(index) + result;
    }

    @Override
    public String toString() {
        return "SearchedItem(type=" + SearchItemTypes.typeNameOrNull(type) +
                ", name=" + name +
                ", desc=" + description +
                ", item=" + item +
                ", index=" + index +
                ')';
    }
}
