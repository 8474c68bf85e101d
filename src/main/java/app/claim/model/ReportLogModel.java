/*
 * Immutable snapshot of one claim report that can travel between Android components as a
 * Parcelable. writeToParcel flattens the fields in a fixed order and
 * ReportLogModelCreator.createFromParcel reads them back in that same order into the constructor,
 * so adding, removing or reordering a field means changing both sides together. The status int
 * crosses the parcel as a name string from ApplicationStatusNames and is turned back into an int
 * on read. equals and hashCode cover all 21 fields, and toString prints the status as a name
 * rather than the raw int.
 */
package app.claim.model;

import android.os.Parcel;
import android.os.Parcelable;

import checks.ArgumentChecks;
import kotlin.jvm.internal.Intrinsics;

import hashing.IntHasher;

import java.util.List;

import app.status.ApplicationStatusNames;

public final class ReportLogModel implements Parcelable {
	/**
	 * Android looks up this static field by the name CREATOR to rebuild instances from a Parcel,
	 * so it must stay public, static and named exactly this.
	 */
	public static final Parcelable.Creator<ReportLogModel> CREATOR = new ReportLogModelCreator();

	public final int claimId;
	public final String title;
	/**
	 * Status code held as an int; ApplicationStatusNames converts it to and from the name used in
	 * parcels and in toString.
	 */
	public final int status;
	public final List<String> attachments;
	public final String claimDate;
	public final String content;
	public final String responseDate;
	public final String response;
	/**
	 * Stored as a boolean but parceled as an int, 1 for true and 0 for false.
	 */
	public final boolean additionalInfoRequired;
	public final String claimStatus;
	public final int claimStatusBackground;
	/**
	 * toString labels this field "id", and the constructor's null check also reports it under
	 * "id".
	 */
	public final String reportId;
	public final String claimType;
	public final String requestedFormOfResponse;
	public final String requestedFormOfPayment;
	public final String fullName;
	public final String email;
	public final String expectations;
	public final String externalStatus;
	public final String externalStatusDesc;
	public final int maxContentLength;

	public static final class ReportLogModelCreator implements Parcelable.Creator<ReportLogModel> {
		@Override
		public final ReportLogModel createFromParcel(Parcel parcel) {
			Intrinsics.checkNotNullParameter(parcel, "parcel");

			// Arguments are read strictly in writeToParcel's order: int, string, status name,
			// string list, four strings, int flag, string, int, nine strings, int. A read out of
			// step shifts every later value into the wrong field. The flag is true for any
			// non-zero int, so the 1 written for true round-trips. If the parcel yields null for
			// any string or the list, the constructor's checks throw.
			return new ReportLogModel(
				parcel.readInt(),
				parcel.readString(),
				ApplicationStatusNames.fromEnumName(parcel.readString()),
				parcel.createStringArrayList(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readInt() != 0,
				parcel.readString(),
				parcel.readInt(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readInt()
			);
		}

		@Override
		public final ReportLogModel[] newArray(int size) {
			// Required by Parcelable.Creator; returns an array of the requested size with every
			// slot null, for the caller to fill.
			return new ReportLogModel[size];
		}
	}

	public ReportLogModel(
		int claimId,
		String title,
		int status,
		List<String> attachments,
		String claimDate,
		String content,
		String responseDate,
		String response,
		boolean additionalInfoRequired,
		String claimStatus,
		int claimStatusBackground,
		String reportId,
		String claimType,
		String requestedFormOfResponse,
		String requestedFormOfPayment,
		String fullName,
		String email,
		String expectations,
		String externalStatus,
		String externalStatusDesc,
		int maxContentLength
	) {
		// Every String and List parameter is rejected when null, which is what lets hashCode call
		// hashCode on them without guards; the ints and the boolean need no check.
		Intrinsics.checkNotNullParameter(title, "title");
		ArgumentChecks.checkNotNull(status, "status");
		Intrinsics.checkNotNullParameter(attachments, "attachments");
		Intrinsics.checkNotNullParameter(claimDate, "claimDate");
		Intrinsics.checkNotNullParameter(content, "content");
		Intrinsics.checkNotNullParameter(responseDate, "responseDate");
		Intrinsics.checkNotNullParameter(response, "response");
		Intrinsics.checkNotNullParameter(claimStatus, "claimStatus");
		Intrinsics.checkNotNullParameter(reportId, "id");
		Intrinsics.checkNotNullParameter(claimType, "claimType");
		Intrinsics.checkNotNullParameter(requestedFormOfResponse, "requestedFormOfResponse");
		Intrinsics.checkNotNullParameter(requestedFormOfPayment, "requestedFormOfPayment");
		Intrinsics.checkNotNullParameter(fullName, "fullName");
		Intrinsics.checkNotNullParameter(email, "email");
		Intrinsics.checkNotNullParameter(expectations, "expectations");
		Intrinsics.checkNotNullParameter(externalStatus, "externalStatus");
		Intrinsics.checkNotNullParameter(externalStatusDesc, "externalStatusDesc");

		this.claimId = claimId;
		this.title = title;
		this.status = status;
		// The list reference is stored as given, not copied, so equality and hashing follow
		// whatever that list holds at the time of the call.
		this.attachments = attachments;
		this.claimDate = claimDate;
		this.content = content;
		this.responseDate = responseDate;
		this.response = response;
		this.additionalInfoRequired = additionalInfoRequired;
		this.claimStatus = claimStatus;
		this.claimStatusBackground = claimStatusBackground;
		this.reportId = reportId;
		this.claimType = claimType;
		this.requestedFormOfResponse = requestedFormOfResponse;
		this.requestedFormOfPayment = requestedFormOfPayment;
		this.fullName = fullName;
		this.email = email;
		this.expectations = expectations;
		this.externalStatus = externalStatus;
		this.externalStatusDesc = externalStatusDesc;
		this.maxContentLength = maxContentLength;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof ReportLogModel)) {
			return false;
		}

		ReportLogModel reportLogModel = (ReportLogModel) other;

		// Fields are compared in declaration order and the first mismatch returns false; ints and
		// the boolean use ==, references go through Intrinsics.areEqual.
		if (this.claimId != reportLogModel.claimId) {
			return false;
		}
		if (!Intrinsics.areEqual(this.title, reportLogModel.title)) {
			return false;
		}
		if (this.status != reportLogModel.status) {
			return false;
		}
		if (!Intrinsics.areEqual(this.attachments, reportLogModel.attachments)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.claimDate, reportLogModel.claimDate)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.content, reportLogModel.content)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.responseDate, reportLogModel.responseDate)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.response, reportLogModel.response)) {
			return false;
		}
		if (this.additionalInfoRequired != reportLogModel.additionalInfoRequired) {
			return false;
		}
		if (!Intrinsics.areEqual(this.claimStatus, reportLogModel.claimStatus)) {
			return false;
		}
		if (this.claimStatusBackground != reportLogModel.claimStatusBackground) {
			return false;
		}
		if (!Intrinsics.areEqual(this.reportId, reportLogModel.reportId)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.claimType, reportLogModel.claimType)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.requestedFormOfResponse, reportLogModel.requestedFormOfResponse)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.requestedFormOfPayment, reportLogModel.requestedFormOfPayment)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.fullName, reportLogModel.fullName)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.email, reportLogModel.email)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.expectations, reportLogModel.expectations)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.externalStatus, reportLogModel.externalStatus)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.externalStatusDesc, reportLogModel.externalStatusDesc)) {
			return false;
		}
		return this.maxContentLength == reportLogModel.maxContentLength;
	}

	@Override
	public final int hashCode() {
		// Usual 31-multiplier fold over all 21 fields in declaration order, with status going
		// through IntHasher.hash and the boolean adding 1 or 0. For example, with claimId 7 the
		// seed is 7, and after title the result is 217 plus the title's hash.
		int result = Integer.hashCode(this.claimId);

		result = (31 * result) + this.title.hashCode();

		result = (31 * result) + IntHasher.hash(this.status);

		result = (31 * result) + this.attachments.hashCode();

		result = (31 * result) + this.claimDate.hashCode();

		result = (31 * result) + this.content.hashCode();

		result = (31 * result) + this.responseDate.hashCode();

		result = (31 * result) + this.response.hashCode();

		result = (31 * result) + (this.additionalInfoRequired ? 1 : 0);

		result = (31 * result) + this.claimStatus.hashCode();

		result = (31 * result) + Integer.hashCode(this.claimStatusBackground);

		result = (31 * result) + this.reportId.hashCode();

		result = (31 * result) + this.claimType.hashCode();

		result = (31 * result) + this.requestedFormOfResponse.hashCode();

		result = (31 * result) + this.requestedFormOfPayment.hashCode();

		result = (31 * result) + this.fullName.hashCode();

		result = (31 * result) + this.email.hashCode();

		result = (31 * result) + this.expectations.hashCode();

		result = (31 * result) + this.externalStatus.hashCode();

		result = (31 * result) + this.externalStatusDesc.hashCode();

		result = (31 * result) + Integer.hashCode(this.maxContentLength);

		return result;
	}

	@Override
	public final String toString() {
		final StringBuilder sb = new StringBuilder();

		sb.append("ReportLogModel(");
		sb.append("claimId=");
		sb.append(this.claimId);
		sb.append(", title=");
		sb.append(this.title);
		sb.append(", status=");
		// Prints the status name from toEnumNameOrNull rather than the stored int.
		sb.append(ApplicationStatusNames.toEnumNameOrNull(this.status));
		sb.append(", attachments=");
		sb.append(this.attachments);
		sb.append(", claimDate=");
		sb.append(this.claimDate);
		sb.append(", content=");
		sb.append(this.content);
		sb.append(", responseDate=");
		sb.append(this.responseDate);
		sb.append(", response=");
		sb.append(this.response);
		sb.append(", additionalInfoRequired=");
		sb.append(this.additionalInfoRequired);
		sb.append(", claimStatus=");
		sb.append(this.claimStatus);
		sb.append(", claimStatusBackground=");
		sb.append(this.claimStatusBackground);
		sb.append(", id=");
		sb.append(this.reportId);
		sb.append(", claimType=");
		sb.append(this.claimType);
		sb.append(", requestedFormOfResponse=");
		sb.append(this.requestedFormOfResponse);
		sb.append(", requestedFormOfPayment=");
		sb.append(this.requestedFormOfPayment);
		sb.append(", fullName=");
		sb.append(this.fullName);
		sb.append(", email=");
		sb.append(this.email);
		sb.append(", expectations=");
		sb.append(this.expectations);
		sb.append(", externalStatus=");
		sb.append(this.externalStatus);
		sb.append(", externalStatusDesc=");
		sb.append(this.externalStatusDesc);
		sb.append(", maxContentLength=");
		sb.append(this.maxContentLength);
		sb.append(')');

		return sb.toString();
	}

	@Override
	public final int describeContents() {
		// 0 declares that none of the written values are file descriptors.
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel out, int flags) {
		Intrinsics.checkNotNullParameter(out, "out");

		// This write order is the contract createFromParcel depends on; flags is not consulted.
		out.writeInt(this.claimId);
		out.writeString(this.title);
		// status is written as a name string, which createFromParcel hands to
		// ApplicationStatusNames.fromEnumName to recover the int, so those two conversions must
		// map to each other.
		out.writeString(ApplicationStatusNames.toEnumName(this.status));
		out.writeStringList(this.attachments);
		out.writeString(this.claimDate);
		out.writeString(this.content);
		out.writeString(this.responseDate);
		out.writeString(this.response);
		// The boolean goes out as 1 or 0; createFromParcel turns any non-zero value back into
		// true.
		out.writeInt(this.additionalInfoRequired ? 1 : 0);
		out.writeString(this.claimStatus);
		out.writeInt(this.claimStatusBackground);
		out.writeString(this.reportId);
		out.writeString(this.claimType);
		out.writeString(this.requestedFormOfResponse);
		out.writeString(this.requestedFormOfPayment);
		out.writeString(this.fullName);
		out.writeString(this.email);
		out.writeString(this.expectations);
		out.writeString(this.externalStatus);
		out.writeString(this.externalStatusDesc);
		out.writeInt(this.maxContentLength);
	}
}
