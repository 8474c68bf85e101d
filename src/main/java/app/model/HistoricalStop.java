/*
 * Holds one stop record: an optional id, a type, a name and a description, plus an item's name,
 * type, coordinates and city name, all fixed at construction. Equality, hashing and the text form
 * each cover all nine fields, so two instances built from the same values compare equal and hash
 * alike.
 */
package app.model;

import app.util.HashUtils;


import kotlin.jvm.internal.Intrinsics;

public final class HistoricalStop {
    public final String desc;
    public final Long id;
    public final String itemCityName;
    public final double itemLatitude;
    public final double itemLongitude;
    public final String itemName;
    public final Integer itemType;
    public final String name;
    public final String type;

    /**
     * Builds a record with a null id. Because equals also compares id, such a record never equals
     * one that carries an id.
     */
    public HistoricalStop(String type, String name, String desc, String itemName, Integer itemType, double itemLatitude, double itemLongitude, String itemCityName) {
        this(null, type, name, desc, itemName, itemType, itemLatitude, itemLongitude, itemCityName);
    }

    public HistoricalStop(Long id, String type, String name, String desc, String itemName, Integer itemType, double itemLatitude, double itemLongitude, String itemCityName) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.desc = desc;
        this.itemName = itemName;
        this.itemType = itemType;
        this.itemLatitude = itemLatitude;
        this.itemLongitude = itemLongitude;
        this.itemCityName = itemCityName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HistoricalStop)) {
            return false;
        }
        HistoricalStop historicalStop = (HistoricalStop) obj;
        // Object fields are compared with Intrinsics.areEqual, which treats two nulls as equal.
        // The coordinates use Double.compare, so two NaN values count as equal while 0.0 and -0.0
        // do not.
        return Intrinsics.areEqual(this.id, historicalStop.id) && Intrinsics.areEqual(this.type, historicalStop.type) && Intrinsics.areEqual(this.name, historicalStop.name) && Intrinsics.areEqual(this.desc, historicalStop.desc) && Intrinsics.areEqual(this.itemName, historicalStop.itemName) && Intrinsics.areEqual(this.itemType, historicalStop.itemType) && Double.compare(this.itemLatitude, historicalStop.itemLatitude) == 0 && Double.compare(this.itemLongitude, historicalStop.itemLongitude) == 0 && Intrinsics.areEqual(this.itemCityName, historicalStop.itemCityName);
    }

    @Override
    public final int hashCode() {
        // Each field's hash is added and the running total is multiplied by 31, with null counting
        // as 0. For example, id null and a type hash of 5 give 0 * 31 = 0, then (0 + 5) * 31 =
        // 155. Both coordinates are folded in through HashUtils.mixHash. The last field,
        // itemCityName, is added without a further multiply, and i stays 0 when that field is
        // null.
        int i = 0;
        int hashCode = (this.id == null ? 0 : this.id.hashCode()) * 31;
        hashCode = (hashCode + (this.type == null ? 0 : this.type.hashCode())) * 31;
        hashCode = (hashCode + (this.name == null ? 0 : this.name.hashCode())) * 31;
        hashCode = (hashCode + (this.desc == null ? 0 : this.desc.hashCode())) * 31;
        hashCode = (hashCode + (this.itemName == null ? 0 : this.itemName.hashCode())) * 31;
        hashCode = (hashCode + (this.itemType == null ? 0 : this.itemType.hashCode())) * 31;
        hashCode = HashUtils.mixHash(this.itemLatitude, hashCode, 31);
        hashCode = HashUtils.mixHash(this.itemLongitude, hashCode, 31);
        String str = this.itemCityName;
        if (str != null) {
            i = str.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        return new StringBuilder("HistoricalStop(id=").append(this.id).append(", type=").append(this.type).append(", name=").append(this.name).append(", desc=").append(this.desc).append(", itemName=").append(this.itemName).append(", itemType=").append(this.itemType).append(", itemLatitude=").append(this.itemLatitude).append(", itemLongitude=").append(this.itemLongitude).append(", itemCityName=").append(this.itemCityName).append(')').toString();
    }
}
