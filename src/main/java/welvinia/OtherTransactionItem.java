/*
 * List row model for a transaction that isn't a finance entry: it carries the inspection and
 * validation plus display fields for icon, header, line code, caption resource, time and row type.
 * All fields are final except bg, which only setBackground changes. equals, hashCode and toString
 * cover every field, bg included, so setting a background changes how
 * OtherTransactionDiff.areItemsTheSame matches the item.
 */
package welvinia;

import app.account.AccountUtilsKt;

import app.ixmenix.ListItem;

import app.ixmenix.ListItemType;

import pl.fenteto.spo.mob.lib.spoapiclient.modules.ins.clientaccountid.InspectionResourceV2;

import pl.fenteto.spo.mob.lib.spoapiclient.modules.val.dmn.pojo.ValidationsResponse;
import kotlin.jvm.internal.Intrinsics;

public final class OtherTransactionItem extends ListItem {
    public final InspectionResourceV2 inspection;
    public final ValidationsResponse.Embedded.SPOValidationV2GET validation;

    /**
     * Drawable resource ID for the row icon; null leaves the inflated icon.
     */
    public final Integer iconResource;

    public final String header;
    public final String lineCode;
    /**
     * String resource taking one format argument, filled with the line caption or an empty string.
     */
    public final Integer stringRes;
    public final String time;
	
    public final ListItemType itemType;
	
    /**
     * Background drawable resource ID; starts null.
     */
    public Integer bg;
	
    /**
     * defaults is a bit mask: 8 clears header, 0x10 clears lineCode, 0x20 clears stringRes, 0x40
     * clears time, and the first three arguments are kept whatever the mask. For example, defaults
     * 0x18 keeps stringRes and time but makes header and lineCode null.
     */
    public OtherTransactionItem(InspectionResourceV2 inspection, ValidationsResponse.Embedded.SPOValidationV2GET validation, Integer iconResource, String head, String lc, Integer sr, String time, ListItemType typ, int defaults) {
        
		super();
		this.inspection = inspection;
		this.validation = validation;
		this.iconResource = iconResource;
		// Set bits in the mask make the matching optional argument fall back to null.
		this.header = (defaults & 8) != 0 ? null : head;
		this.lineCode = (defaults & 0x10) != 0 ? null : lc;
		this.stringRes = (defaults & 0x20) != 0 ? null : sr;
		this.time = (defaults & 0x40) != 0 ? null : time;
		itemType = typ;
		bg = null;
	}
	
	@Override
	public ListItemType getItemType() {
		return this.itemType;
	}
	
	/**
	 * Since bg takes part in equals and hashCode, setting it changes the item's equality and hash.
	 */
	@Override
    public void setBackground(Integer color) {
        this.bg = color;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
		if (!(other instanceof OtherTransactionItem)) return false;

		OtherTransactionItem o = (OtherTransactionItem) other;
        if (!Intrinsics.areEqual(inspection, o.inspection)) return false;
        if (!Intrinsics.areEqual(validation, o.validation)) return false;
        if (!Intrinsics.areEqual(iconResource, o.iconResource)) return false;
        if (!Intrinsics.areEqual(header, o.header)) return false;
        if (!Intrinsics.areEqual(lineCode, o.lineCode)) return false;
        if (!Intrinsics.areEqual(stringRes, o.stringRes)) return false;
        if (!Intrinsics.areEqual(time, o.time)) return false;
        // Enum values compare by reference.
        if (this.itemType != o.itemType) return false;
        if (!Intrinsics.areEqual(bg, o.bg)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Fields are combined in declaration order with multiplier 31, null counting as 0; with
        // every nullable field null and itemType hashing to 7, result stays 0 until itemType makes
        // it 7, then bg multiplies it to 217.
        int result = inspection == null ? 0 : inspection.hashCode();
        result = result * 31 + (validation == null ? 0 : validation.hashCode());
        result = result * 31 + (iconResource == null ? 0 : iconResource.hashCode());
        result = result * 31 + (header == null ? 0 : header.hashCode());
        result = result * 31 + (lineCode == null ? 0 : lineCode.hashCode());
        result = result * 31 + (stringRes == null ? 0 : stringRes.hashCode());
        result = result * 31 + (time == null ? 0 : time.hashCode());
        // itemType must be non-null here, as it is hashed directly.
        result = result * 31 + (itemType.hashCode());
        result = result * 31 + (bg == null ? 0 : bg.hashCode());

        return result;
    }

    @Override
    public String toString() {
		StringBuilder builder = new StringBuilder("OtherTransaction(transaction=");
		builder.append(inspection);
		builder.append(", validation=");
		builder.append(validation);
		builder.append(", iconResource=");
		builder.append(iconResource);
		builder.append(", header=");
		builder.append(header);
		builder.append(", lineCode=");
		builder.append(lineCode);
		builder.append(", stringRes=");
		builder.append(stringRes);
		builder.append(", time=");
		builder.append(time);
		builder.append(", itemType=");
		builder.append(itemType);
		builder.append(", bg=");

		return AccountUtilsKt.appendAndToString(builder, bg, ')');
    }
	
}
