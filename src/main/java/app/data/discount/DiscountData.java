/*
 * Immutable Parcelable value type describing one discount entry: ids, names, document details,
 * confirmation and expiry flags, a non-null transport kind and an active flag. Instances come from
 * the full constructor, the mask-taking convenience constructor or copy, and equals and hashCode
 * compare them field by field. writeToParcel and DiscountDataCreator.createFromParcel must stay in
 * exact step: nullable Integer and Boolean fields go out as a presence marker followed by the
 * value, strings go out directly, and the enum goes out by its name. Any field that is added or
 * reordered must change both methods the same way.
 */
package app.data.discount;

import android.os.Parcel;
import android.os.Parcelable;

import app.paging.BuilderAppender;

import kotlin.jvm.internal.Intrinsics;


import app.claim.model.ClaimUtils;

public final class DiscountData implements Parcelable {
	/**
	 * The static field that Android's Parcelable machinery looks up to rebuild instances; it
	 * delegates to DiscountDataCreator.
	 */
	public static final Parcelable.Creator<DiscountData> CREATOR = new DiscountDataCreator();
	public final boolean isActive;
	/**
	 * isExpired and isConfirmed are boxed so they can be absent; null, true and false stay
	 * distinct in equals, hashCode and the parcel format.
	 */
	public final Boolean isExpired;
	public final Boolean isConfirmed;
	public final Integer tariffProfileId;
	public final Integer discountId;
	public final Integer priority;
	public final String discountName;
	/**
	 * The only reference field the constructor checks for null; hashCode and writeToParcel
	 * dereference it without a guard.
	 */
	public final TransportType kindOfTransport;
	public final String description;
	public final String documentTypeCode;
	public final String documentType;
	public final String tProfileCode;
	public final String numberOfDoc;
	public final String validTo;
	public final String confOperatorIdentifier;
	public final String confirmationDate;
	public final String discountStatus;
	public final String documentIssuer;

	/**
	 * Convenience constructor: documentIssuer becomes null when bit 65536 of i is set and str18
	 * otherwise, and isActive is always false. For example, i = 65536 gives documentIssuer null
	 * and isActive false, whatever str18 holds.
	 */
	public DiscountData(Integer discountId, String discountName, Integer priority, String description, String documentTypeCode, String documentType, String tProfileCode, Integer tariffProfileId, Boolean isConfirmed, String numberOfDoc, String validTo, String confOperatorIdentifier, String confirmationDate, String discountStatus, Boolean isExpired, TransportType kindOfTransport, String str18, int i) {
		this(discountId, discountName, priority, description, documentTypeCode, documentType, tProfileCode, tariffProfileId, isConfirmed, numberOfDoc, validTo, confOperatorIdentifier, confirmationDate, discountStatus, isExpired, kindOfTransport, (i & 65536) != 0 ? null : str18, false);
	}

	/**
	 * Full constructor; it throws if kindOfTransport is null, and every other field may be null
	 * and is stored as given.
	 */
	public DiscountData(Integer discountId, String discountName, Integer priority, String description, String documentTypeCode, String documentType, String tProfileCode, Integer tariffProfileId, Boolean isConfirmed, String numberOfDoc, String validTo, String confOperatorIdentifier, String confirmationDate, String discountStatus, Boolean isExpired, TransportType kindOfTransport, String documentIssuer, boolean isActive) {
		Intrinsics.checkNotNullParameter(kindOfTransport, "kindOfTransport");
		this.discountId = discountId;
		this.discountName = discountName;
		this.priority = priority;
		this.description = description;
		this.documentTypeCode = documentTypeCode;
		this.documentType = documentType;
		this.tProfileCode = tProfileCode;
		this.tariffProfileId = tariffProfileId;
		this.isConfirmed = isConfirmed;
		this.numberOfDoc = numberOfDoc;
		this.validTo = validTo;
		this.confOperatorIdentifier = confOperatorIdentifier;
		this.confirmationDate = confirmationDate;
		this.discountStatus = discountStatus;
		this.isExpired = isExpired;
		this.kindOfTransport = kindOfTransport;
		this.documentIssuer = documentIssuer;
		this.isActive = isActive;
	}

	// Copies the given instance; each bit of the mask takes that field from the source
	public static DiscountData copy(DiscountData discountData, String str, String str2, String str3, String str4, String str5, int i) {
		// When a bit is clear, fields without a matching parameter fall back to null, or false for
		// isActive, while description, documentTypeCode, numberOfDoc, validTo and documentIssuer
		// fall back to str through str5. For example, mask 32776 (8 plus 32768) takes description
		// and kindOfTransport from the source, sets documentTypeCode to str2 and leaves discountId
		// null.
		Integer num = (i & 1) != 0 ? discountData.discountId : null;
		String str6 = (i & 2) != 0 ? discountData.discountName : null;
		Integer num2 = (i & 4) != 0 ? discountData.priority : null;
		String str7 = (i & 8) != 0 ? discountData.description : str;
		String str8 = (i & 16) != 0 ? discountData.documentTypeCode : str2;
		String str9 = (i & 32) != 0 ? discountData.documentType : null;
		String str10 = (i & 64) != 0 ? discountData.tProfileCode : null;
		Integer num3 = (i & 128) != 0 ? discountData.tariffProfileId : null;
		Boolean bool = (i & 256) != 0 ? discountData.isConfirmed : null;
		String str11 = (i & 512) != 0 ? discountData.numberOfDoc : str3;
		String str12 = (i & 1024) != 0 ? discountData.validTo : str4;
		String str13 = (i & 2048) != 0 ? discountData.confOperatorIdentifier : null;
		String str14 = (i & 4096) != 0 ? discountData.confirmationDate : null;
		String str15 = (i & 8192) != 0 ? discountData.discountStatus : null;
		Boolean bool2 = (i & 16384) != 0 ? discountData.isExpired : null;
		// Bit 32768 must be set, otherwise transportType is null and the check below throws before
		// any object is built.
		TransportType transportType = (i & 32768) != 0 ? discountData.kindOfTransport : null;
		String str16 = (i & 65536) != 0 ? discountData.documentIssuer : str5;
		// isActive is copied only when bit 131072 is set; otherwise the copy is inactive.
		boolean z = (i & 131072) != 0 ? discountData.isActive : false;
		discountData.getClass();
		Intrinsics.checkNotNullParameter(transportType, "kindOfTransport");
		return new DiscountData(num, str6, num2, str7, str8, str9, str10, num3, bool, str11, str12, str13, str14, str15, bool2, transportType, str16, z);
	}

	@Override
	public final int describeContents() {
		// 0 means the parcel carries no file descriptors.
		return 0;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof DiscountData)) {
			return false;
		}
		DiscountData discountData = (DiscountData) other;
		// Every field takes part in equality; Intrinsics.areEqual treats two nulls as equal, and
		// kindOfTransport is compared by identity, which is exact for enum constants.
		if (!Intrinsics.areEqual(this.discountId, discountData.discountId)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.discountName, discountData.discountName)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.priority, discountData.priority)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.description, discountData.description)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.documentTypeCode, discountData.documentTypeCode)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.documentType, discountData.documentType)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.tProfileCode, discountData.tProfileCode)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.tariffProfileId, discountData.tariffProfileId)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.isConfirmed, discountData.isConfirmed)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.numberOfDoc, discountData.numberOfDoc)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.validTo, discountData.validTo)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.confOperatorIdentifier, discountData.confOperatorIdentifier)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.confirmationDate, discountData.confirmationDate)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.discountStatus, discountData.discountStatus)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.isExpired, discountData.isExpired)) {
			return false;
		}
		if (this.kindOfTransport != discountData.kindOfTransport) {
			return false;
		}
		if (!Intrinsics.areEqual(this.documentIssuer, discountData.documentIssuer)) {
			return false;
		}
		return this.isActive == discountData.isActive;
	}

	@Override
	public final int hashCode() {
		Integer num = this.discountId;
		// Folds every field with a multiplier of 31, in the same order as equals, with null
		// contributing 0, so equal objects hash equally; kindOfTransport is folded in without a
		// null guard.
		int hashCode = (num == null ? 0 : num.hashCode()) * 31;
		String str = this.discountName;
		int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
		Integer num2 = this.priority;
		int hashCode3 = (hashCode2 + (num2 == null ? 0 : num2.hashCode())) * 31;
		String str2 = this.description;
		int hashCode4 = (hashCode3 + (str2 == null ? 0 : str2.hashCode())) * 31;
		String str3 = this.documentTypeCode;
		int hashCode5 = (hashCode4 + (str3 == null ? 0 : str3.hashCode())) * 31;
		String str4 = this.documentType;
		int hashCode6 = (hashCode5 + (str4 == null ? 0 : str4.hashCode())) * 31;
		String str5 = this.tProfileCode;
		int hashCode7 = (hashCode6 + (str5 == null ? 0 : str5.hashCode())) * 31;
		Integer num3 = this.tariffProfileId;
		int hashCode8 = (hashCode7 + (num3 == null ? 0 : num3.hashCode())) * 31;
		Boolean bool = this.isConfirmed;
		int hashCode9 = (hashCode8 + (bool == null ? 0 : bool.hashCode())) * 31;
		String str6 = this.numberOfDoc;
		int hashCode10 = (hashCode9 + (str6 == null ? 0 : str6.hashCode())) * 31;
		String str7 = this.validTo;
		int hashCode11 = (hashCode10 + (str7 == null ? 0 : str7.hashCode())) * 31;
		String str8 = this.confOperatorIdentifier;
		int hashCode12 = (hashCode11 + (str8 == null ? 0 : str8.hashCode())) * 31;
		String str9 = this.confirmationDate;
		int hashCode13 = (hashCode12 + (str9 == null ? 0 : str9.hashCode())) * 31;
		String str10 = this.discountStatus;
		int hashCode14 = (hashCode13 + (str10 == null ? 0 : str10.hashCode())) * 31;
		Boolean bool2 = this.isExpired;
		int hashCode15 = (((hashCode14 + (bool2 == null ? 0 : bool2.hashCode())) * 31) + this.kindOfTransport.hashCode()) * 31;
		String str11 = this.documentIssuer;
		int hashCode16 = (hashCode15 + (str11 != null ? str11.hashCode() : 0)) * 31;
		boolean z = this.isActive;
		// isActive adds 1 when true and 0 when false, after the final multiply.
		int i = z ? 1 : 0;
		if (i != 0) {
			i = 1;
		}
		return hashCode16 + i;
	}

	@Override
	public final String toString() {
		StringBuilder b = new StringBuilder("DiscountData(id=");
		b.append(this.discountId);
		b.append(", name=");
		b.append(this.discountName);
		b.append(", priority=");
		b.append(this.priority);
		b.append(", description=");
		b.append(this.description);
		b.append(", documentTypeCode=");
		b.append(this.documentTypeCode);
		b.append(", documentType=");
		b.append(this.documentType);
		b.append(", tProfileCode=");
		b.append(this.tProfileCode);
		b.append(", tariffProfileId=");
		b.append(this.tariffProfileId);
		b.append(", isConfirmed=");
		b.append(this.isConfirmed);
		b.append(", numberOfDoc=");
		b.append(this.numberOfDoc);
		b.append(", validTo=");
		b.append(this.validTo);
		b.append(", confOperatorIdentifier=");
		b.append(this.confOperatorIdentifier);
		b.append(", confirmationDate=");
		b.append(this.confirmationDate);
		b.append(", discountStatus=");
		b.append(this.discountStatus);
		b.append(", isExpired=");
		b.append(this.isExpired);
		b.append(", kindOfTransport=");
		b.append(this.kindOfTransport);
		b.append(", documentIssuer=");
		b.append(this.documentIssuer);
		b.append(", isActive=");
		return BuilderAppender.append(b, this.isActive, ')');
	}

	@Override
	public final void writeToParcel(Parcel out, int i) {
		Intrinsics.checkNotNullParameter(out, "out");
		// A nullable Integer writes a 0 marker when absent; when present,
		// ClaimUtils.writeOptionalInt is given marker 1, and the creator expects a non-zero marker
		// int followed by the value, so both sides must stay aligned.
		Integer num = this.discountId;
		if (num == null) {
			out.writeInt(0);
		} else {
			ClaimUtils.writeOptionalInt(out, 1, num);
		}
		out.writeString(this.discountName);
		Integer num2 = this.priority;
		if (num2 == null) {
			out.writeInt(0);
		} else {
			ClaimUtils.writeOptionalInt(out, 1, num2);
		}
		out.writeString(this.description);
		out.writeString(this.documentTypeCode);
		out.writeString(this.documentType);
		out.writeString(this.tProfileCode);
		Integer num3 = this.tariffProfileId;
		if (num3 == null) {
			out.writeInt(0);
		} else {
			ClaimUtils.writeOptionalInt(out, 1, num3);
		}
		Boolean bool = this.isConfirmed;
		// A nullable Boolean writes marker 0 when absent, else marker 1 and then 1 or 0 for the
		// value, so null, true and false all round-trip.
		if (bool == null) {
			out.writeInt(0);
		} else {
			out.writeInt(1);
			out.writeInt(bool.booleanValue() ? 1 : 0);
		}
		out.writeString(this.numberOfDoc);
		out.writeString(this.validTo);
		out.writeString(this.confOperatorIdentifier);
		out.writeString(this.confirmationDate);
		out.writeString(this.discountStatus);
		Boolean bool2 = this.isExpired;
		if (bool2 == null) {
			out.writeInt(0);
		} else {
			out.writeInt(1);
			out.writeInt(bool2.booleanValue() ? 1 : 0);
		}
		// Written by constant name; the creator resolves it with TransportType.valueOf, which
		// throws on an unknown name.
		out.writeString(this.kindOfTransport.name());
		out.writeString(this.documentIssuer);
		// isActive is primitive, so it is written without a presence marker.
		out.writeInt(this.isActive ? 1 : 0);
	}

	public static final class DiscountDataCreator implements Parcelable.Creator {
		@Override
		public final DiscountData createFromParcel(Parcel in) {
			Intrinsics.checkNotNullParameter(in, "parcel");
            // Java evaluates arguments left to right, so the reads run in exactly the order
            // writeToParcel wrote them; each conditional reads the marker first and reads the
            // value only when the marker is non-zero.
            return new DiscountData(in.readInt() == 0 ? null : Integer.valueOf(in.readInt()), in.readString(), in.readInt() == 0 ? null : Integer.valueOf(in.readInt()), in.readString(), in.readString(), in.readString(), in.readString(), in.readInt() == 0 ? null : Integer.valueOf(in.readInt()), in.readInt() == 0 ? null : Boolean.valueOf(in.readInt() != 0), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readInt() != 0 ? Boolean.valueOf(in.readInt() != 0) : null, TransportType.valueOf(in.readString()), in.readString(), in.readInt() != 0);
		}

		@Override
		public final DiscountData[] newArray(int i) {
			// Required by Parcelable.Creator to build typed arrays, whose slots start null.
			return new DiscountData[i];
		}
	}
}
