/*
 * Value type for one line served at a stop, linked to the stop by parentStopLocalId and
 * parentStopId. equals, hashCode and toString each walk all eight fields in the same order, so two
 * instances match only when every field matches, with nullable fields compared null-safely.
 */
package app.stops;


import kotlin.jvm.internal.Intrinsics;

import app.paging.HashUtil;

import text.ToStringCloser;

public final class Line2 {
    public String lineCode;
    public String lineDescription;
    public String lineType;
    public String longName;
    public Integer lineId;
    public int lineLocalId;
    public long parentStopLocalId;
    public int parentStopId;

    public Line2(int lineLocalId, long parentStopLocalId, int parentStopId, String lineCode, String lineDescription, String lineType, String longName, Integer lineId) {
        this.lineLocalId = lineLocalId;
        this.parentStopLocalId = parentStopLocalId;
        this.parentStopId = parentStopId;
        this.lineCode = lineCode;
        this.lineDescription = lineDescription;
        this.lineType = lineType;
        this.longName = longName;
        this.lineId = lineId;
    }

    /**
     * Omits lineLocalId and passes 0 for it; all other arguments go through unchanged.
     */
    public Line2(long parentStopLocalId, int parentStopId, String lineCode, String lineDescription, String lineType, String longName, Integer lineId) {
        this(0, parentStopLocalId, parentStopId, lineCode, lineDescription, lineType, longName, lineId);
    }

    /**
     * Checks fields one by one and returns false at the first mismatch; Intrinsics.areEqual treats
     * two nulls as equal and a null against a value as unequal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Line2)) {
            return false;
        }
        Line2 line = (Line2) obj;
        if (this.lineLocalId != line.lineLocalId) {
            return false;
        }
        if (this.parentStopLocalId != line.parentStopLocalId) {
            return false;
        }
        if (this.parentStopId != line.parentStopId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lineCode, line.lineCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lineDescription, line.lineDescription)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lineType, line.lineType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.longName, line.longName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lineId, line.lineId)) {
            return false;
        }
        return true;
    }

    /**
     * Folds each field into a running total, multiplying by 31 after every field except lineId,
     * which is added last; a null field adds 0.
     */
    @Override
    public final int hashCode() {
        int localIdHash = Integer.hashCode(this.lineLocalId) * 31;
        // Example: lineLocalId 2 and parentStopLocalId 5 give 2 * 31 = 62, then (5 + 62) * 31 =
        // 2077, which goes to HashUtil.combine together with parentStopId and 31.
        int parentStopHash = HashUtil.combine(this.parentStopId, (Long.hashCode(this.parentStopLocalId) + localIdHash) * 31, 31);
        String code = this.lineCode;
        int lineIdHash = 0;
        int codeHash = (parentStopHash + (code == null ? 0 : code.hashCode())) * 31;
        String description = this.lineDescription;
        int descriptionHash = (codeHash + (description == null ? 0 : description.hashCode())) * 31;
        String type = this.lineType;
        int typeHash = (descriptionHash + (type == null ? 0 : type.hashCode())) * 31;
        String name = this.longName;
        int nameHash = (typeHash + (name == null ? 0 : name.hashCode())) * 31;
        Integer id = this.lineId;
        if (id != null) {
            lineIdHash = id.hashCode();
        }
        // Intermediate products can overflow int and wrap around without error.
        return nameHash + lineIdHash;
    }

    /**
     * The label "id" prints lineLocalId, not lineId; the final field and the closing parenthesis
     * are handed to ToStringCloser.finish.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Line(id=");
        sb.append(this.lineLocalId);
        sb.append(", parentStopLocalId=");
        sb.append(this.parentStopLocalId);
        sb.append(", parentStopId=");
        sb.append(this.parentStopId);
        sb.append(", lineCode=");
        sb.append(this.lineCode);
        sb.append(", lineDescription=");
        sb.append(this.lineDescription);
        sb.append(", lineType=");
        sb.append(this.lineType);
        sb.append(", longName=");
        sb.append(this.longName);
        sb.append(", lineId=");
        return ToStringCloser.finish(sb, this.lineId, ')');
    }
}
